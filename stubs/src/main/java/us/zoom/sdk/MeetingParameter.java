package us.zoom.sdk;

/**
 * Stands in for the meeting SDK's public us.zoom.sdk.MeetingParameter (not served): facts about the
 * meeting being joined, sent to listeners before it starts.
 */
public class MeetingParameter {
    public long meeting_number;
    public String meeting_topic;
    public boolean is_view_only;
}
