package com.belrozo.videobox.confapp.feature.newbo;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.confapp.feature.newbo.ZmNewBOMoveResultInfo
 * (not served): the result of moving between breakout rooms; featureType 2 is breakout rooms, 4
 * personal breakout rooms.
 */
public class ZmNewBOMoveResultInfo {
    private final boolean success;
    private final int featureType;

    public ZmNewBOMoveResultInfo(boolean success, int featureType) {
        this.success = success;
        this.featureType = featureType;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getFeatureType() {
        return featureType;
    }

    @NonNull
    @Override
    public String toString() {
        return "ZmNewBOMoveResultInfo{success=" + success + ", featureType=" + featureType + "}";
    }
}
