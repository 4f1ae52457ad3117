package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;

/**
 * Stands in for the meeting SDK's MyselfHelper (us.zoom.proguard, not served): the user themself
 * as a participant of the running meeting (ConfinstManager), or null outside a meeting.
 */
public final class MyselfHelper {
    private MyselfHelper() {
    }

    @Nullable
    public static CmmUser getMyself() {
        return ConfinstManager.getInstance().getConfInst().getUserById(ConfinstManager.ConfInst.MYSELF_ID);
    }
}
