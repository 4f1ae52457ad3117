package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ZmConfCmdStatusInfo (us.zoom.proguard, not served): ConfStatusCmd
 * under the name the panels use (getCmd is the code).
 */
public class ZmConfCmdStatusInfo extends ConfStatus {
    public ZmConfCmdStatusInfo(int confInstType, int code, long value) {
        super(confInstType, code, value);
    }

    public int getCmd() {
        return getCode();
    }
}
