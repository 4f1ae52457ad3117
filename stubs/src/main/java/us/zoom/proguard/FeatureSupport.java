package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's FeatureSupport (us.zoom.proguard, not served): features switched
 * off for this app. Inviting others stays available.
 */
public final class FeatureSupport {
    private FeatureSupport() {
    }

    public static boolean isInviteDisabled() {
        return false;
    }
}
