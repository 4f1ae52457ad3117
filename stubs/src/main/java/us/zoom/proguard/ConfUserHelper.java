package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;

/**
 * Stands in for the meeting SDK's ConfUserHelper (us.zoom.proguard, not served): the meeting's user
 * list as the reaction panel reads it, and whether the user only watches (view-only webinar
 * attendee; not in the stand-in meeting).
 */
public final class ConfUserHelper {
    private static final UserList USER_LIST = new UserList();

    private ConfUserHelper() {
    }

    @NonNull
    public static UserList getUserList() {
        return USER_LIST;
    }

    public static boolean isViewOnlyUser() {
        return false;
    }

    public static final class UserList {
        @Nullable
        public CmmUser getMyself() {
            return MyselfHelper.getMyself();
        }

        @Nullable
        public CmmUser getUserById(long userId) {
            return ConfinstManager.getInstance().getConfInst().getUserById(userId);
        }
    }
}
