package com.belrozo.annotate.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.popup.PopupShowUtils (not served): places
 * the whiteboard's popups above or below what they belong to.
 */
public final class PopupShowUtils {
    private PopupShowUtils() {
    }

    public static int getViewHeight(View view) {
        if (view == null) {
            return 0;
        }
        if (view.getHeight() == 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            return view.getMeasuredHeight();
        }
        return view.getHeight();
    }

    public static int getViewWidth(View view) {
        if (view == null) {
            return 0;
        }
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            return view.getMeasuredWidth();
        }
        return view.getWidth();
    }

    /** Moves a rectangle of the content into screen coordinates (below the status bar). */
    public static void offsetMenuBarRect(Activity activity, Rect rect) {
        offsetMenuBarRect(activity, rect, false);
    }

    public static void offsetMenuBarRect(Activity activity, Rect rect, boolean includeToolbar) {
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            int[] loc = new int[2];
            content.getLocationOnScreen(loc);
            rect.offset(loc[0], loc[1]);
        }
    }

    /** Shows the popup above the rectangle, or below it when there is no room above the limit. */
    public static void showTopPopup(PopupWindow popup, View parent, Rect anchor, int topLimit) {
        int height = getViewHeight(popup.getContentView());
        int y = anchor.top - height;
        if (y < topLimit) {
            y = anchor.bottom;
        }
        popup.showAtLocation(parent, Gravity.NO_GRAVITY, anchor.left, y);
    }

    public static void showTopPopup(PopupWindow popup, View parent, View anchor, int x, int y, int gravity) {
        popup.showAsDropDown(anchor, x, y, gravity);
    }

    public static void showBottomPopup(PopupWindow popup, Context context, View anchor, int top, int x, int y) {
        popup.showAsDropDown(anchor, x, y);
    }
}
