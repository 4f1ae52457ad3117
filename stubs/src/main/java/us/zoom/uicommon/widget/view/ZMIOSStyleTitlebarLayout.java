package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout (not served):
 * a screen's title bar, a back button at the start, the title in the middle and a button at the end.
 */
public class ZMIOSStyleTitlebarLayout extends RelativeLayout {
    public ZMIOSStyleTitlebarLayout(Context context) {
        super(context);
    }

    public ZMIOSStyleTitlebarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
