package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ZappFeatureGate (us.zoom.proguard, not served): reads a feature
 * toggle reason sent by the server. A reason of 0 means the feature was switched off; any other
 * reason switches it on.
 */
public final class ZappFeatureGate {
    private ZappFeatureGate() {
    }

    public static boolean isZappEnabled(int reason) {
        return reason != 0;
    }
}
