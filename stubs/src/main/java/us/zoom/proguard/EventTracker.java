package us.zoom.proguard;

import android.util.Log;

/**
 * Stands in for the meeting SDK's EventTracker (us.zoom.proguard, not served): usage events the SDK
 * would send to its analytics are written to the log.
 */
public final class EventTracker {
    private static final String TAG = "EventTracker";

    private EventTracker() {
    }

    public static void track(int eventId, int location) {
        Log.d(TAG, "event " + eventId + " at " + location);
    }

    public static void trackEvent(int eventId, int location) {
        track(eventId, location);
    }

    /** A tap on the meeting's reaction panel. */
    public static void trackReactionPanelClick() {
        Log.d(TAG, "reaction panel click");
    }
}
