package us.zoom.sdk;

/**
 * Stands in for the meeting SDK's public us.zoom.sdk.MeetingServiceListener (not served): meeting
 * state changes, with an error code when the state is MEETING_STATUS_FAILED.
 */
public interface MeetingServiceListener {
    void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode);

    void onMeetingParameterNotification(MeetingParameter meetingParameter);
}
