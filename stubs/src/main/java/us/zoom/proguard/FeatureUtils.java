package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's FeatureUtils (us.zoom.proguard, not served): whether the tablet
 * toolbar's start button may bring back a running meeting; it may.
 */
public final class FeatureUtils {
    private FeatureUtils() {
    }

    public static boolean isFeatureEnabled() {
        return true;
    }
}
