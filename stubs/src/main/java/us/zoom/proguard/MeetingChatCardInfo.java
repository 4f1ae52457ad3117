package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the meeting SDK's MeetingChatCardInfo (us.zoom.proguard, not served): a meeting
 * whose chat was posted to a chat as a card: its topic, times (milliseconds), participants and
 * how many chat messages it had.
 */
public class MeetingChatCardInfo {
    @Nullable
    public String meetingId;
    @Nullable
    public String topic;
    public long startTime;
    public long endTime;
    public int participantCount;
    public int chatMessageCount;
    @NonNull
    public List<MeetingChatParticipant> participants = new ArrayList<>();
}
