package com.belrozo.videobox.ptapp.mm;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.mm.ZoomBuddy (not served; the real one
 * wraps a native chat contact): a chat contact with its id (jid), name and account status.
 */
public class ZoomBuddy {
    @Nullable
    private String jid;
    @Nullable
    private String screenName;
    private int accountStatus;
    @Nullable
    private String localPicturePath;
    @Nullable
    private String phoneNumber;

    public ZoomBuddy() {
    }

    public ZoomBuddy(@Nullable String jid, @Nullable String screenName) {
        this.jid = jid;
        this.screenName = screenName;
    }

    @Nullable
    public String getJid() {
        return jid;
    }

    public void setJid(@Nullable String jid) {
        this.jid = jid;
    }

    @Nullable
    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(@Nullable String screenName) {
        this.screenName = screenName;
    }

    /** The contact's downloaded picture, or null when none was downloaded. */
    @Nullable
    public String getLocalPicturePath() {
        return localPicturePath;
    }

    public void setLocalPicturePath(@Nullable String localPicturePath) {
        this.localPicturePath = localPicturePath;
    }

    /** The contact's phone number (for calls and the phone address book), or null. */
    @Nullable
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(@Nullable String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /** 0 active; other values mark deactivated or deleted accounts. */
    public int getAccountStatus() {
        return accountStatus;
    }
}
