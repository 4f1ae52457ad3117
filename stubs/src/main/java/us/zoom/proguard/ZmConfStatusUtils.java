package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;

/**
 * Stands in for the meeting SDK's ZmConfStatusUtils (us.zoom.proguard, not served): facts about the
 * running meeting that the meeting screen asks for, read from the stand-in meeting's state.
 */
public final class ZmConfStatusUtils {
    private ZmConfStatusUtils() {
    }

    /** The meeting's toolbar controls are on while a meeting runs. */
    public static boolean isMeetingControlEnabled() {
        return MeetingState.getInstance().isInMeeting();
    }

    public static boolean shouldSkipEnterAnimation() {
        return false;
    }

    /** Sign-language interpretation is not offered in the stand-in meeting. */
    public static boolean isSignInterpretationEnabled() {
        return false;
    }

    /** A poll is closed when the user the event names is no longer host or co-host. */
    public static boolean shouldClosePolling(@NonNull ZmActiveVideoInfo info) {
        CmmUser user = ConfinstManager.getInstance().getConfinstByType(info.getConfInstType()).getUserById(info.getUserId());
        return user == null || !user.isHostCoHost();
    }

    /** Silent mode is the waiting room. */
    public static boolean isInSilentMode() {
        return ConfDataHelper.getInstance().isWaingRoom();
    }
}
