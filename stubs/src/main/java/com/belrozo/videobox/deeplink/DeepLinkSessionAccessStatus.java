package com.belrozo.videobox.deeplink;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.deeplink.DeepLinkSessionAccessStatus (not
 * served): whether the user is in the chat a deep link points to.
 */
public enum DeepLinkSessionAccessStatus {
    CheckError,
    NotInSession,
    InSession
}
