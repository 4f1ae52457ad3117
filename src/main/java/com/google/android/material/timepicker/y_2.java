package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

/**
 * Feeds touches to the gesture detector only while the view is checked. The view must implement
 * Checkable.
 */
public final class y_2 implements View.OnTouchListener {
    public final GestureDetector r;

    public y_2(GestureDetector gestureDetector) {
        this.r = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (((Checkable) view).isChecked()) {
            return this.r.onTouchEvent(motionEvent);
        }
        return false;
    }
}
