package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's MeetingFeatureUtil (us.zoom.proguard, not served): feature
 * switches of the current meeting. The app joins plain meetings as a participant: no end-to-end
 * encryption, no webinar, no host-only features, no identity-provider sharing.
 */
public final class MeetingFeatureUtil {
    private MeetingFeatureUtil() {
    }

    public static boolean isE2EMeeting() {
        return false;
    }

    public static boolean isWebinar() {
        return false;
    }

    /** Attendees of a webinar only watch; the app joins meetings, not webinars. */
    public static boolean isWebinarAttendee() {
        return false;
    }

    /** Reactions are on in a meeting. */
    public static boolean isEmojiReactionEnabled() {
        return MeetingState.getInstance().isInMeeting();
    }

    /** Closed captions are switched on for the meeting (ConfDataHelper). */
    public static boolean isClosedCaptionEnabled() {
        return com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper.getInstance().isClosedCaptionEnabled();
    }

    public static boolean isSameUser(int confInstType1, long userId1, int confInstType2, long userId2) {
        return confInstType1 == confInstType2 && userId1 == userId2;
    }

    public static boolean isWebinarMode() {
        return false;
    }

    /** Whether the user with that node id may use the feature; no feature is granted. */
    public static boolean isSupported(int feature, long nodeId) {
        return false;
    }

    public static boolean isIdpShareSupported() {
        return false;
    }
}
