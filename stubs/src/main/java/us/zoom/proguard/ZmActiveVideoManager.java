package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's ZmActiveVideoManager (us.zoom.proguard, not served): whose video
 * is the meeting's active (large) video; user id 0 while nobody's is.
 */
public final class ZmActiveVideoManager {
    private static final ZmActiveVideoManager INSTANCE = new ZmActiveVideoManager();
    @NonNull
    private ZmActiveVideoInfo activeVideoInfo = new ZmActiveVideoInfo(1, 0);

    private ZmActiveVideoManager() {
    }

    @NonNull
    public static ZmActiveVideoManager getInstance() {
        return INSTANCE;
    }

    @NonNull
    public ZmActiveVideoInfo getActiveVideoInfo() {
        return activeVideoInfo;
    }

    public void setActiveVideoInfo(@NonNull ZmActiveVideoInfo info) {
        activeVideoInfo = info;
    }
}
