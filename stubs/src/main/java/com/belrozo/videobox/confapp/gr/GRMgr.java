package com.belrozo.videobox.confapp.gr;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.confapp.gr.GRMgr (not served): whether the
 * user is in the webinar backstage (GR).
 */
public final class GRMgr {
    private static final GRMgr INSTANCE = new GRMgr();
    private boolean inGR;

    private GRMgr() {
    }

    @NonNull
    public static GRMgr getInstance() {
        return INSTANCE;
    }

    public boolean isInGR() {
        return inGR;
    }

    public void setInGR(boolean inGR) {
        this.inGR = inGR;
    }
}
