package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ZmFeatureUtil (us.zoom.proguard, not served): feature switches of
 * the meeting screen. Apps (Zapps) are not part of this build; the scrollable bottom container is
 * on; audio is prepared as usual.
 */
public final class ZmFeatureUtil {
    private ZmFeatureUtil() {
    }

    public static boolean isZappEnabled() {
        return false;
    }

    public static boolean isAudioInitSkipped() {
        return false;
    }

    public static boolean isScrollableBottomContainerEnabled() {
        return true;
    }
}
