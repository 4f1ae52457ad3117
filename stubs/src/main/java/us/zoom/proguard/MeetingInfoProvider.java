package us.zoom.proguard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;

import us.zoom.videomeetings.R;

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

    /** The meeting's watermark for a video of that size: the user's name, faint, or null outside a meeting. */
    @Nullable
    public static Bitmap createWaterMarkBitmap(int width, int height) {
        String name = MeetingState.getInstance().getDisplayName();
        if (width <= 0 || height <= 0 || name == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(64, 255, 255, 255));
        paint.setTextSize(Math.max(12f, height / 10f));
        new Canvas(bitmap).drawText(name, width / 10f, height / 2f, paint);
        return bitmap;
    }

    /** Participants may raise their hand in a meeting. */
    public static boolean isRaiseHandAllowed() {
        return MeetingState.getInstance().isInMeeting();
    }

    public static boolean isMyHandRaised() {
        CmmUser myself = MyselfHelper.getMyself();
        return myself != null && myself.getRaiseHandState();
    }

    /** The transcription notice's button label and the notice itself. */
    @NonNull
    public static int[] getLegalNoticeResIds() {
        return new int[]{R.string.zm_conf_legal_notice_button, R.string.zm_conf_legal_notice_message};
    }

    @NonNull
    public static String getParticipantId(int instType) {
        return "";
    }
}
