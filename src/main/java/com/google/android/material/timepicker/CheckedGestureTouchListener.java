/*
 * Touch listener that feeds events to a GestureDetector only while the touched view is checked.
 */
package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

public final class CheckedGestureTouchListener implements View.OnTouchListener {
    public final GestureDetector r;

    public CheckedGestureTouchListener(GestureDetector gestureDetector) {
        this.r = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The view must implement Checkable. An unchecked view gets false, so the touch is not
        // consumed here and continues to the view's own handling.
        if (((Checkable) view).isChecked()) {
            return this.r.onTouchEvent(motionEvent);
        }
        return false;
    }
}
