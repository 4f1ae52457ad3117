package us.zoom.sdk;

/**
 * Stands in for the meeting SDK's public us.zoom.sdk.JoinMeetingParams (not served): the meeting to
 * join and the name to join with.
 */
public class JoinMeetingParams {
    public String meetingNo;
    public String password;
    public String displayName;
}
