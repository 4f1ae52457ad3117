package us.zoom.proguard;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's MeetingChatParticipant (us.zoom.proguard, not served): a
 * participant of a meeting whose chat was posted to a channel.
 */
public class MeetingChatParticipant {
    @Nullable
    public final String jid;
    @Nullable
    public final String screenName;

    public MeetingChatParticipant(@Nullable String jid, @Nullable String screenName) {
        this.jid = jid;
        this.screenName = screenName;
    }
}
