package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.ZmCloudDocMgr;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private MeetingState() {
    }

    @NonNull
    public static MeetingState getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isInMeeting() {
        return inMeeting;
    }

    /** The listener hears each join and leave, on the thread that reports it. */
    public void addListener(@NonNull Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(@NonNull Listener listener) {
        listeners.remove(listener);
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
        // The meeting's cloud documents (and their event sink) are set up as it is joined.
        ZmCloudDocMgr.getInstance();
        notifyListeners(true);
    }

    public synchronized void onMeetingLeft() {
        this.inMeeting = false;
        this.meetingNumber = null;
        this.displayName = null;
        this.password = null;
        notifyListeners(false);
    }

    private void notifyListeners(boolean inMeeting) {
        for (Listener listener : listeners) {
            listener.onMeetingStateChanged(inMeeting);
        }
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

    /** Hears the meeting start (true) and end (false). */
    public interface Listener {
        void onMeetingStateChanged(boolean inMeeting);
    }

    /** Account settings; phone messages (SMS) are not part of this app's account. */
    public static final class Config {
        public boolean isSMSSearchEnabled() {
            return false;
        }
    }
}
