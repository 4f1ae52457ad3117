package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;

/**
 * Stands in for the meeting SDK's ZmConfUIUtils (us.zoom.proguard, not served): the meeting
 * screen's checks of the room mode and of sign-language interpretation in the stand-in meeting.
 */
public final class ZmConfUIUtils {
    private ZmConfUIUtils() {
    }

    /** Presenting to a room system is not part of the stand-in meeting. */
    public static boolean isPresentRoomMode() {
        return false;
    }

    public static boolean isSignInterpretationStarted(@Nullable Object signInterpretationObj) {
        return signInterpretationObj != null;
    }

    public static void setSignInterpreterAllowedToTalk(boolean allowed, long userId) {
        CmmUser user = ConfinstManager.getInstance().getConfInst().getUserById(userId);
        if (user != null) {
            user.setSignLanguageInterpreterAllowedToTalk(allowed);
        }
    }
}
