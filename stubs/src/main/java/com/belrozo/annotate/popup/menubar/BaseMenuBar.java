package com.belrozo.annotate.popup.menubar;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.popup.BaseToolbarPopup;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.popup.menubar.BaseMenuBar (not served): the
 * contextual menu bar over a selection on the whiteboard. It does not take the keyboard's focus; a
 * touch outside closes it unless shouldDismissWhenTouchOutSide says no. It keeps where it was
 * shown (showLocX, showLocY), for its own popups.
 */
public abstract class BaseMenuBar extends BaseToolbarPopup {
    /** What the bar's delete button does. */
    public interface OnMenuBarListener {
        void onDeleteClick();
    }

    protected int showLocX;
    protected int showLocY;
    @Nullable
    protected OnMenuBarListener mListener;

    public BaseMenuBar(Context context) {
        super(context, true);
        setFocusable(false);
        setTouchInterceptor((View v, MotionEvent event) ->
                event.getAction() == MotionEvent.ACTION_OUTSIDE && !shouldDismissWhenTouchOutSide());
    }

    public void setListener(@Nullable OnMenuBarListener listener) {
        mListener = listener;
    }

    public boolean shouldDismissWhenTouchOutSide() {
        return true;
    }

    /** Drops what the bar observes; the bars that observe styles override it. */
    public void removeAllObserver() {
    }

    /** Reads the selection's styles again; the text bars override it. */
    public void notifyRichEditSelectChange() {
    }

    @Nullable
    public AnnoUIControllerMgr getAnnoUIControllerMgr() {
        return AnnoUtil.getAnnoUIControllerMgr();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (gravity == Gravity.NO_GRAVITY) {
            showLocX = x;
            showLocY = y;
        }
        super.showAtLocation(parent, gravity, x, y);
    }
}
