package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ZmTabletHelper (us.zoom.proguard, not served): whether the
 * tablet home layout is in use; the meeting screen turns it off while it shows.
 */
public final class ZmTabletHelper {
    private static boolean enabled = true;

    private ZmTabletHelper() {
    }

    public static void setEnabled(boolean enabled) {
        ZmTabletHelper.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
