package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's us.zoom.uicommon.widget.view.ZMAlertView (not served): a notice
 * banner with a text (its links stay tappable); a long press dismisses it and tells the listener.
 */
public class ZMAlertView extends TextView {

    public interface VisibilityListener {
        void onDismiss();
    }

    @Nullable
    private VisibilityListener visibilityListener;

    public ZMAlertView(Context context) {
        super(context);
        init();
    }

    public ZMAlertView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZMAlertView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnLongClickListener(v -> {
            dismiss();
            return true;
        });
    }

    public void setVisibilityListener(@Nullable VisibilityListener listener) {
        this.visibilityListener = listener;
    }

    public void dismiss() {
        setVisibility(GONE);
        if (visibilityListener != null) {
            visibilityListener.onDismiss();
        }
    }
}
