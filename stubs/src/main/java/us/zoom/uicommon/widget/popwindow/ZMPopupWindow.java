package us.zoom.uicommon.widget.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Stands in for the meeting SDK's us.zoom.uicommon.widget.popwindow.ZMPopupWindow (not served): a
 * PopupWindow.
 */
public class ZMPopupWindow extends PopupWindow {
    public ZMPopupWindow(Context context) {
        super(context);
    }

    public ZMPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
