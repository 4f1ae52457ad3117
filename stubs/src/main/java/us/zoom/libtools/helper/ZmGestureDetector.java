package us.zoom.libtools.helper;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's us.zoom.libtools.helper.ZmGestureDetector (not served): tells a
 * listener of a drag: when the finger has moved past the touch slop (onDragBegan), each move with
 * its distance from the start and from the last move (onDragging), and the release with its
 * velocity (onDragFinished).
 */
public class ZmGestureDetector {
    private final int touchSlop;
    @Nullable
    private SimpleOnGestureListener listener;
    @Nullable
    private VelocityTracker velocityTracker;
    private float startX;
    private float startY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public ZmGestureDetector(@NonNull Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnGestureListener(@Nullable SimpleOnGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = lastX = event.getRawX();
                startY = lastY = event.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX();
                float y = event.getRawY();
                if (!dragging && Math.hypot(x - startX, y - startY) > touchSlop) {
                    dragging = true;
                    if (listener != null) {
                        listener.onDragBegan(startX, startY);
                    }
                }
                if (dragging && listener != null) {
                    listener.onDragging(x - startX, y - startY, x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                if (dragging && listener != null) {
                    listener.onDragFinished(velocityTracker.getXVelocity(), velocityTracker.getYVelocity());
                }
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return false;
        }
    }

    public static class SimpleOnGestureListener {
        public void onDragBegan(float startX, float startY) {
        }

        public void onDragging(float dxFromBegin, float dyFromBegin, float dxFromLast, float dyFromLast) {
        }

        public void onDragFinished(float velocityX, float velocityY) {
        }
    }
}
