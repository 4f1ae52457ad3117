package com.belrozo.videobox.conference.context;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.conference.context.ZmUISessionType (not
 * served): what kind of screen part registers for the meeting's UI commands (a view, a dialog, the
 * main thumbnail).
 */
public enum ZmUISessionType {
    View,
    Dialog,
    Main_Thumbnail
}
