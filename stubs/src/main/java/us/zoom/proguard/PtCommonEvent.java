package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's PtCommonEvent (us.zoom.proguard, not served): an event of the
 * app side of the SDK sent to the meeting screens (PT_COMMON_EVENT); type 3 is a share status
 * change.
 */
public class PtCommonEvent {
    private final int eventType;

    public PtCommonEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
