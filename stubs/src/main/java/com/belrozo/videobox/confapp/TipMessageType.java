package com.belrozo.videobox.confapp;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.confapp.TipMessageType (not served): the
 * kinds of tip the meeting screen shows; the name is the tip's tag.
 */
public enum TipMessageType {
    TIP_MUlTI_SHARE_DES
}
