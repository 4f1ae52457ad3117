package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's ZmActiveVideoInfo (us.zoom.proguard, not served): a user of a
 * meeting instance, as the meeting's video and share events name them.
 */
public class ZmActiveVideoInfo {
    private final int confInstType;
    private final long userId;

    public ZmActiveVideoInfo(int confInstType, long userId) {
        this.confInstType = confInstType;
        this.userId = userId;
    }

    public int getConfInstType() {
        return confInstType;
    }

    /** The meeting instance of the user. */
    public int getUserInstId() {
        return confInstType;
    }

    public long getUserId() {
        return userId;
    }

    @NonNull
    @Override
    public String toString() {
        return "ZmActiveVideoInfo{confInstType=" + confInstType + ", userId=" + userId + "}";
    }
}
