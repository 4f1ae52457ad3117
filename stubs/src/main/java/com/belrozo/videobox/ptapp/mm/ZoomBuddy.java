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

    /** 0 active; other values mark deactivated or deleted accounts. */
    public int getAccountStatus() {
        return accountStatus;
    }
}
