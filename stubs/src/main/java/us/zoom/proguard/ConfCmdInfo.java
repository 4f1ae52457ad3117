package us.zoom.proguard;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Stands in for the meeting SDK's ConfCmdInfo (us.zoom.proguard, not served): the users a meeting
 * instance's event is about.
 */
public class ConfCmdInfo {
    private final int confInstType;
    @NonNull
    private final List<Long> userIds;

    public ConfCmdInfo(int confInstType, @NonNull List<Long> userIds) {
        this.confInstType = confInstType;
        this.userIds = userIds;
    }

    public int getConfInstType() {
        return confInstType;
    }

    @NonNull
    public List<Long> getUserIds() {
        return userIds;
    }
}
