package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ZmEventTrackHelper (us.zoom.proguard, not served): meeting usage
 * events (event, location, feature) go to EventTracker.
 */
public final class ZmEventTrackHelper {
    private ZmEventTrackHelper() {
    }

    public static void trackEvent(int eventId, int location, int feature) {
        EventTracker.track(eventId, location);
    }
}
