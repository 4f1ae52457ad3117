package us.zoom.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.MeetingState;

/**
 * Stands in for the meeting SDK's public us.zoom.sdk.MeetingService (not served). There is no
 * meeting server behind it: joining checks the parameters, opens the meeting activity chosen with
 * ZoomUIService and reports CONNECTING then INMEETING to the listeners; leaving reports
 * DISCONNECTING then IDLE. The joined meeting is recorded in MeetingState for the SDK's screens.
 * <p>
 * Return values of joinMeetingWithParams: 0 started, 1 invalid parameters (the meeting number
 * must be 9 to 11 digits, spaces and dashes aside; a display name is required), 2 SDK not
 * initialized, 3 a meeting is already running.
 */
public class MeetingService {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_INVALID_ARGUMENTS = 1;
    public static final int RESULT_NOT_INITIALIZED = 2;
    public static final int RESULT_MEETING_RUNNING = 3;

    private final ZoomSDK sdk;
    private final List<MeetingServiceListener> listeners = new ArrayList<>();
    @NonNull
    private MeetingStatus meetingStatus = MeetingStatus.MEETING_STATUS_IDLE;

    MeetingService(ZoomSDK sdk) {
        this.sdk = sdk;
    }

    public synchronized void addListener(@Nullable MeetingServiceListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(@Nullable MeetingServiceListener listener) {
        listeners.remove(listener);
    }

    @NonNull
    public MeetingStatus getMeetingStatus() {
        return meetingStatus;
    }

    public int joinMeetingWithParams(@NonNull Context context, @Nullable JoinMeetingParams params, @Nullable JoinMeetingOptions options) {
        if (!sdk.isInitialized()) {
            return RESULT_NOT_INITIALIZED;
        }
        if (meetingStatus != MeetingStatus.MEETING_STATUS_IDLE && meetingStatus != MeetingStatus.MEETING_STATUS_FAILED) {
            return RESULT_MEETING_RUNNING;
        }
        String number = params == null || params.meetingNo == null ? "" : params.meetingNo.replaceAll("[\\s-]", "");
        if (!number.matches("\\d{9,11}") || params.displayName == null || params.displayName.trim().isEmpty()) {
            setStatus(MeetingStatus.MEETING_STATUS_FAILED, RESULT_INVALID_ARGUMENTS);
            return RESULT_INVALID_ARGUMENTS;
        }
        setStatus(MeetingStatus.MEETING_STATUS_CONNECTING, 0);
        MeetingParameter parameter = new MeetingParameter();
        parameter.meeting_number = Long.parseLong(number);
        parameter.is_view_only = options != null && options.no_video && options.no_audio;
        for (MeetingServiceListener listener : snapshot()) {
            listener.onMeetingParameterNotification(parameter);
        }
        MeetingState.getInstance().onMeetingJoined(number, params.displayName, params.password);
        openMeetingActivity(context, 0);
        setStatus(MeetingStatus.MEETING_STATUS_INMEETING, 0);
        return RESULT_SUCCESS;
    }

    /** Brings the meeting screen back to the front; does nothing when no meeting runs. */
    public void returnToMeeting(@NonNull Context context) {
        if (meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING) {
            openMeetingActivity(context, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
    }

    /** Leaves the running meeting; end is whether a host would end it for everyone. */
    public void leaveCurrentMeeting(boolean end) {
        if (meetingStatus != MeetingStatus.MEETING_STATUS_INMEETING
                && meetingStatus != MeetingStatus.MEETING_STATUS_CONNECTING) {
            return;
        }
        setStatus(MeetingStatus.MEETING_STATUS_DISCONNECTING, 0);
        MeetingState.getInstance().onMeetingLeft();
        setStatus(MeetingStatus.MEETING_STATUS_IDLE, 0);
    }

    private void openMeetingActivity(Context context, int extraFlags) {
        Intent intent = new Intent(context, sdk.getZoomUIService().getNewMeetingUI());
        intent.addFlags(extraFlags);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void setStatus(MeetingStatus status, int errorCode) {
        meetingStatus = status;
        for (MeetingServiceListener listener : snapshot()) {
            listener.onMeetingStatusChanged(status, errorCode, errorCode);
        }
    }

    private synchronized List<MeetingServiceListener> snapshot() {
        return new ArrayList<>(listeners);
    }
}
