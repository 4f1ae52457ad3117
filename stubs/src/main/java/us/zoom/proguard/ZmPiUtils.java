package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ZmPiUtils (us.zoom.proguard, not served): a picture drawn over a
 * video tile: its handle and size.
 */
public final class ZmPiUtils {
    private ZmPiUtils() {
    }

    public static class PiInfo {
        public final long handle;
        public final int width;
        public final int height;

        public PiInfo(long handle, int width, int height) {
            this.handle = handle;
            this.width = width;
            this.height = height;
        }
    }
}
