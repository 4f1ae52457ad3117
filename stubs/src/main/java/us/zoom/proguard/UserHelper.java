package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;

/**
 * Stands in for the meeting SDK's UserHelper (us.zoom.proguard, not served): the user as a
 * participant of the running meeting, or null outside one.
 */
public final class UserHelper {
    private UserHelper() {
    }

    @Nullable
    public static CmmUser getCurrentUser() {
        return ConfinstManager.getInstance().getConfInst().getMyself();
    }
}
