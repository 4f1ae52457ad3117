package com.belrozo.videobox.confapp.feature.gr;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.confapp.feature.gr.ZmMoveGrResultInfo (not
 * served): the result of moving into or out of the webinar backstage (GR).
 */
public class ZmMoveGrResultInfo {
    private final boolean success;

    public ZmMoveGrResultInfo(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    @NonNull
    @Override
    public String toString() {
        return "ZmMoveGrResultInfo{success=" + success + "}";
    }
}
