package com.belrozo.annotate;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.ZmAnnotateCachingHelper (not served): keeps
 * the size of the whiteboard's drawing area.
 */
public final class ZmAnnotateCachingHelper {
    private static final ZmAnnotateCachingHelper INSTANCE = new ZmAnnotateCachingHelper();
    private int width;
    private int height;

    public static ZmAnnotateCachingHelper getInstance() {
        return INSTANCE;
    }

    public void updateDisplayWindowSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
