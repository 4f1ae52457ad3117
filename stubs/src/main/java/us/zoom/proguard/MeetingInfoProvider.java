package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's MeetingInfoProvider (us.zoom.proguard, not served): the running
 * meeting's facts as the app joined it (see MeetingState). Facts only the meeting server would
 * know (topic, host, invite link, participant id) are empty.
 */
public final class MeetingInfoProvider {
    private MeetingInfoProvider() {
    }

    @NonNull
    public static String getMeetingTopic() {
        return "";
    }

    /** The meeting number grouped for reading, e.g. 123 456 7890. */
    @NonNull
    public static String getMeetingId() {
        String number = MeetingState.getInstance().getMeetingNumber();
        if (number == null) {
            return "";
        }
        if (number.length() < 9) {
            return number;
        }
        int last = number.length() - 4;
        return number.substring(0, 3) + " " + number.substring(3, last) + " " + number.substring(last);
    }

    @NonNull
    public static String getHostName() {
        return "";
    }

    @NonNull
    public static String getInviteLink() {
        return "";
    }

    @NonNull
    public static String getPassword() {
        String password = MeetingState.getInstance().getPassword();
        return password == null ? "" : password;
    }

    @NonNull
    public static String getParticipantId(int instType) {
        return "";
    }
}
