package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ZmConfUserKey (us.zoom.proguard, not served): a user of a meeting
 * instance.
 */
public class ZmConfUserKey {
    private final int confInstType;
    private final long userId;

    public ZmConfUserKey(int confInstType, long userId) {
        this.confInstType = confInstType;
        this.userId = userId;
    }

    public int getConfInstType() {
        return confInstType;
    }

    public long getUserId() {
        return userId;
    }
}
