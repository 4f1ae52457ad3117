/*
 * Handles double taps on a TimePickerView by passing them to its V handler, cast to k_2.
 */
package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class x_2 extends GestureDetector.SimpleOnGestureListener {
    public final TimePickerView r;

    public x_2(TimePickerView timePickerView) {
        this.r = timePickerView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        z_2 gestureHandler = this.r.V;
        // The tap is consumed by returning true only when a handler is set; otherwise false leaves
        // it unhandled.
        if (gestureHandler != null) {
            k_2 handler = (k_2) gestureHandler;
            handler.n3 = 1;
            handler.S3(handler.l3);
            handler.b3.b();
            return true;
        }
        return false;
    }
}
