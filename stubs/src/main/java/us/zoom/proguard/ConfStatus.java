package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ConfStatus (us.zoom.proguard, not served): ConfStatusCmd under the
 * name the video views use (getStatusCode is the code).
 */
public class ConfStatus extends ConfStatusCmd {
    public ConfStatus(int confInstType, int code, long value) {
        super(confInstType, code, value);
    }

    public int getStatusCode() {
        return getCode();
    }
}
