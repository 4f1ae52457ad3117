package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stands in for the meeting SDK's us.zoom.uicommon.widget.view.ZMTextView (not served): a message
 * text whose links are tapped through its OnClickLinkListener (deep links, meeting numbers,
 * meeting links); its movement methods are LinkMovementMethod.
 */
public class ZMTextView extends AppCompatTextView {
    /** Taps on the special links of a message text. */
    public interface OnClickLinkListener {
        void onClickDeepLink(@Nullable String messageId);

        void onClickMeetingNo(@Nullable String meetingNo);

        void onJoinByUrl(@Nullable String url);
    }

    @Nullable
    private OnClickLinkListener onClickLinkListener;

    public ZMTextView(Context context) {
        super(context);
    }

    public ZMTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickLinkListener(@Nullable OnClickLinkListener listener) {
        onClickLinkListener = listener;
    }

    @Nullable
    public OnClickLinkListener getOnClickLinkListener() {
        return onClickLinkListener;
    }

    /** Moves through and taps the links of a text. */
    public static class ClickMovementMethod extends LinkMovementMethod {
        private static ClickMovementMethod instance;

        public static MovementMethod getInstance() {
            if (instance == null) {
                instance = new ClickMovementMethod();
            }
            return instance;
        }
    }

    /** The same movement method under the mail rows' name. */
    public static class ClickableMovementMethod extends ClickMovementMethod {
        public static MovementMethod getInstance() {
            return ClickMovementMethod.getInstance();
        }
    }
}
