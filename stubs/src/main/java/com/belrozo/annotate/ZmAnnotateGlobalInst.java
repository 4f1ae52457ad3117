package com.belrozo.annotate;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.ZmAnnotateGlobalInst (not served): the
 * avatars fetched for the document's users, and the count of page snapshots saved.
 */
public final class ZmAnnotateGlobalInst {
    private static final ZmAnnotateGlobalInst INSTANCE = new ZmAnnotateGlobalInst();
    private final Map<String, String> avatars = new HashMap<>();
    private final Set<String> requested = new HashSet<>();
    private int savedSnapshots;

    public static ZmAnnotateGlobalInst getInstance() {
        return INSTANCE;
    }

    @Nullable
    public String getAvatarPath(String userId) {
        return avatars.get(userId);
    }

    /** True the first time an avatar is asked for. */
    public boolean startRequestAvatar(String userId) {
        return requested.add(userId);
    }

    public void savePageSnapShotsToAlbum() {
        savedSnapshots++;
    }

    public int getSavedSnapshots() {
        return savedSnapshots;
    }
}
