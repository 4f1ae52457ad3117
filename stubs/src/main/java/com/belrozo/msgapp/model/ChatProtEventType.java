package com.belrozo.msgapp.model;

/**
 * Stands in for the meeting SDK's com.belrozo.msgapp.model.ChatProtEventType (not served): what a
 * chat deep link asks the app to do.
 */
public enum ChatProtEventType {
    PT_CHATPROTOCOL_ACTIVATESESSION,
    PT_CHATPROTOCOL_SHOWLOGINUI,
    PT_CHATPROTOCOL_SWITCHACCOUNTDLG,
    PT_CHATPROTOCOL_URLLAUNCHFAILED
}
