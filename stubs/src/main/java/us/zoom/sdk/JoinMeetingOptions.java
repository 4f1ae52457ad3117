package us.zoom.sdk;

/**
 * Stands in for the meeting SDK's public us.zoom.sdk.JoinMeetingOptions (not served): which parts
 * of the meeting screen to leave out when joining.
 */
public class JoinMeetingOptions {
    public boolean no_driving_mode;
    public boolean no_invite;
    public boolean no_meeting_end_message;
    public boolean no_titlebar;
    public boolean no_bottom_toolbar;
    public boolean no_dial_in_via_phone;
    public boolean no_dial_out_to_phone;
    public boolean no_disconnect_audio;
    public boolean no_share;
    public boolean no_audio;
    public boolean no_video;
    public boolean no_meeting_error_message;
    public int meeting_views_options;
}
