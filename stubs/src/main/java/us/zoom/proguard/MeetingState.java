package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's MeetingState (us.zoom.proguard, not served): what the SDK knows
 * about the meeting this app is in. The us.zoom.sdk MeetingService stand-in writes it when a
 * meeting is joined and left.
 */
public final class MeetingState {
    private static final MeetingState INSTANCE = new MeetingState();

    private final Config config = new Config();

    private boolean inMeeting;
    @Nullable
    private String meetingNumber;
    @Nullable
    private String displayName;
    @Nullable
    private String password;

    private MeetingState() {
    }

    @NonNull
    public static MeetingState getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isInMeeting() {
        return inMeeting;
    }

    /** Settings of the SDK's account. */
    @NonNull
    public Config getConfig() {
        return config;
    }

    /** Video effects need no licence or server switch in this build, so they are available. */
    public boolean isFeatureAvailable() {
        return true;
    }

    public synchronized void onMeetingJoined(@Nullable String meetingNumber, @Nullable String displayName, @Nullable String password) {
        this.inMeeting = true;
        this.meetingNumber = meetingNumber;
        this.displayName = displayName;
        this.password = password;
    }

    public synchronized void onMeetingLeft() {
        this.inMeeting = false;
        this.meetingNumber = null;
        this.displayName = null;
        this.password = null;
    }

    @Nullable
    public synchronized String getMeetingNumber() {
        return meetingNumber;
    }

    @Nullable
    public synchronized String getDisplayName() {
        return displayName;
    }

    @Nullable
    public synchronized String getPassword() {
        return password;
    }

    /** Account settings; phone messages (SMS) are not part of this app's account. */
    public static final class Config {
        public boolean isSMSSearchEnabled() {
            return false;
        }
    }
}
