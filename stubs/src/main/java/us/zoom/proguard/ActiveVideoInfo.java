package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ActiveVideoInfo (us.zoom.proguard, not served): a user's video in
 * a meeting instance, as the video views' events name it.
 */
public class ActiveVideoInfo {
    private final int confInstType;
    private final long userId;

    public ActiveVideoInfo(int confInstType, long userId) {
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
