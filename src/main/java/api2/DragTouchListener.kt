/*
 * Lets the user drag a view with a finger. On press it stores the gap between the view's position
 * and the touch's screen coordinates. On each move it places the view at the touch point plus that
 * gap through a zero-duration animation. The listener consumes only the events it handles and
 * returns false for all others.
 */
package api2

import android.view.MotionEvent
import android.view.View

class DragTouchListener : View.OnTouchListener {
    var dragOffsetX = 0f
    var dragOffsetY = 0f

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dragOffsetX = view.x - event.rawX
                dragOffsetY = view.y - event.rawY
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                view.animate()
                    .x(event.rawX + dragOffsetX)
                    .y(event.rawY + dragOffsetY)
                    .setDuration(0)
                    .start()
                return true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_POINTER_DOWN,
            MotionEvent.ACTION_POINTER_UP -> return true
        }
        return false
    }
}
