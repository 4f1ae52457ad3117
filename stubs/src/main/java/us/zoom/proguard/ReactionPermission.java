package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ReactionPermission (us.zoom.proguard, not served): whether the
 * user may send reactions: in a meeting, yes.
 */
public final class ReactionPermission {
    private ReactionPermission() {
    }

    public static boolean canSendEmojiReaction() {
        return MeetingState.getInstance().isInMeeting();
    }
}
