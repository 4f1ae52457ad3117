package com.belrozo.videobox.confapp.meeting.scene.uservideo;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmGalleryDataCache
 * (not served): the order of users in the gallery view, cleared when the user changes rooms.
 */
public final class ZmGalleryDataCache {
    private static final ZmGalleryDataCache INSTANCE = new ZmGalleryDataCache();
    private final List<Long> userOrder = new ArrayList<>();

    private ZmGalleryDataCache() {
    }

    @NonNull
    public static ZmGalleryDataCache getInstance() {
        return INSTANCE;
    }

    @NonNull
    public List<Long> getUserOrder() {
        return userOrder;
    }

    public void cleanCache() {
        userOrder.clear();
    }
}
