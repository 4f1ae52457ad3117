package com.belrozo.annotate.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import us.zoom.uicommon.widget.popwindow.ZMPopupWindow;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.popup.BaseToolbarPopup (not served): a
 * focusable popup whose content is the subclass's layout (inflated in the constructor); afterShow
 * runs each time it is shown.
 */
public abstract class BaseToolbarPopup extends ZMPopupWindow {
    public BaseToolbarPopup(Context context) {
        this(context, true);
    }

    public BaseToolbarPopup(Context context, boolean outsideTouchable) {
        super(context);
        setContentView(LayoutInflater.from(context).inflate(getLayoutId(), null, false));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(outsideTouchable);
        setBackgroundDrawable(new ColorDrawable());
    }

    public abstract int getLayoutId();

    public void afterShow() {
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        afterShow();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        afterShow();
    }

    /** Shows the popup at a place on the screen, over the anchor's window. */
    public void showMenubarPopup(View anchor, int x, int y) {
        showAtLocation(anchor.getRootView(), android.view.Gravity.NO_GRAVITY, x, y);
    }
}
