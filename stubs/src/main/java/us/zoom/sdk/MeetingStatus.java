package us.zoom.sdk;

/**
 * Stands in for the meeting SDK's public us.zoom.sdk.MeetingStatus (not served): the states of the
 * meeting the app is in.
 */
public enum MeetingStatus {
    MEETING_STATUS_IDLE,
    MEETING_STATUS_CONNECTING,
    MEETING_STATUS_INMEETING,
    MEETING_STATUS_DISCONNECTING,
    MEETING_STATUS_FAILED
}
