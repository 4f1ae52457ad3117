package us.zoom.proguard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;

import us.zoom.sdk.ZoomSDK;
import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's MeetingInfoProvider (us.zoom.proguard, not served): the running
 * meeting's facts as the app joined it (see MeetingState and the SDK's domain) and its known
 * participants. Facts only the meeting server would know (participant id) are empty.
 */
public final class MeetingInfoProvider {
    private MeetingInfoProvider() {
    }

    /** A meeting joined by its number is named after it (Meeting 123 456 7890); "" outside a meeting. */
    @NonNull
    public static String getMeetingTopic() {
        VideoBoxApplication app = VideoBoxApplication.getInstance();
        String id = getMeetingId();
        return app == null || id.isEmpty() ? "" : app.getString(R.string.zm_conf_meeting_title, id);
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

    /** The name of the meeting's host among its known participants; "" while none is. */
    @NonNull
    public static String getHostName() {
        CmmUser host = ConfinstManager.getInstance().getConfInst().getHost();
        return host == null ? "" : host.getScreenName();
    }

    /** The web link that joins the meeting: the SDK's domain, the meeting number and its passcode; "" without them. */
    @NonNull
    public static String getInviteLink() {
        String number = MeetingState.getInstance().getMeetingNumber();
        String domain = ZoomSDK.getInstance().getDomain();
        if (number == null || domain == null) {
            return "";
        }
        Uri.Builder link = new Uri.Builder().scheme("https").authority(domain).appendPath("j").appendPath(number);
        if (!getPassword().isEmpty()) {
            link.appendQueryParameter("pwd", getPassword());
        }
        return link.build().toString();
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
