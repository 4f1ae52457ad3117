package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's MeetingSettingsManager (us.zoom.proguard, not served): which
 * meeting facts the app hides from the meeting-info sheet. Nothing is hidden unless set.
 */
public final class MeetingSettingsManager {
    private static final MeetingSettingsManager INSTANCE = new MeetingSettingsManager();

    private boolean meetingIdHidden;
    private boolean inviteLinkHidden;
    private boolean passcodeHidden;

    private MeetingSettingsManager() {
    }

    @NonNull
    public static MeetingSettingsManager getInstance() {
        return INSTANCE;
    }

    public boolean isMeetingIdHidden() {
        return meetingIdHidden;
    }

    public void setMeetingIdHidden(boolean hidden) {
        meetingIdHidden = hidden;
    }

    public boolean isInviteLinkHidden() {
        return inviteLinkHidden;
    }

    public void setInviteLinkHidden(boolean hidden) {
        inviteLinkHidden = hidden;
    }

    public boolean isPasscodeHidden() {
        return passcodeHidden;
    }

    public void setPasscodeHidden(boolean hidden) {
        passcodeHidden = hidden;
    }
}
