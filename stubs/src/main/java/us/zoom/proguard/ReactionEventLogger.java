package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ReactionEventLogger (us.zoom.proguard, not served): the reaction
 * panel's usage events, which the SDK would send to its analytics, go to EventTracker.
 */
public final class ReactionEventLogger {
    private static final int LOCATION_REACTION_PANEL = 1;

    private ReactionEventLogger() {
    }

    public static void logEvent(int eventId) {
        EventTracker.track(eventId, LOCATION_REACTION_PANEL);
    }
}
