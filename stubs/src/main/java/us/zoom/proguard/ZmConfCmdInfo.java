package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ZmConfCmdInfo (us.zoom.proguard, not served): a user command of
 * the meeting (its code) for a user of a meeting instance; the live data of user commands carries
 * it, and it is the ZmActiveVideoInfo of that user.
 */
public class ZmConfCmdInfo extends ZmActiveVideoInfo {
    private final int cmd;

    public ZmConfCmdInfo(int confInstType, int cmd, long userId) {
        super(confInstType, userId);
        this.cmd = cmd;
    }

    public int getCmd() {
        return cmd;
    }
}
