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

    /** Reactions are not restricted for this app's users. */
    public static boolean isReactionRestricted() {
        return false;
    }
}
