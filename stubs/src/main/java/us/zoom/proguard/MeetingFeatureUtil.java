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
