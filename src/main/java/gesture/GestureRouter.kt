/*
 * Routes GestureDetector callbacks to one of three kinds of target, chosen by the mode integer
 * fixed at construction. Each override casts target to the type for its own mode and falls back to
 * the base listener for the other modes. In mode 2 a double tap toggles a ZoomablePdfView between
 * its default and maximum scale. In mode 0 a long press calls the TouchTarget's long-click
 * listener, and in mode 1 a confirmed single tap starts a PlayerScreenMotionLayout transition. A
 * target whose type does not match its mode throws ClassCastException on the first callback that
 * handles that mode.
 */
package gesture

import android.view.GestureDetector
import android.view.MotionEvent
import com.zentatra.medace.ui.common.component.PlayerScreenMotionLayout
import app.pdf.zoom.ZoomablePdfView

// mode 0: target is a TouchTarget, 1: a PlayerScreenMotionLayout, 2: a ZoomablePdfView
class GestureRouter(@JvmField val target: Any, @JvmField val mode: Int) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(event: MotionEvent): Boolean {
        when (mode) {
            2 -> {
                val view = target as ZoomablePdfView
                // A disabled view still reaches the base call, so the double tap is reported the
                // same way but the scale does not change.
                if (!view.touchEnabled) return super.onDoubleTap(event)
                val startScale = view.mScaleFactor
                val targetScale: Float
                // At default scale the view zooms in to its maximum scale around the tap point; at
                // any other scale it zooms back out to the default.
                if (view.mScaleFactor == view.mDefaultScaleFactor) {
                    view.mScaleCenterX = event.x
                    view.mScaleCenterY = event.y
                    targetScale = view.mMaxScaleFactor
                } else {
                    // A point c stays fixed under scale s when the translation is -c·(s-1), so c =
                    // -tran/(s-1); for example, mTranX -200 at scale 3 gives a centre of 100. The
                    // scale-1 branch avoids dividing by zero.
                    val centerX = if (view.mScaleFactor == 1f) event.x else -view.mTranX / (view.mScaleFactor - 1)
                    val centerY = if (view.mScaleFactor == 1f) event.y else -view.mTranY / (view.mScaleFactor - 1)
                    view.mScaleCenterX = centerX
                    view.mScaleCenterY = centerY
                    targetScale = view.mDefaultScaleFactor
                }
                view.animateScale(startScale, targetScale)
                return super.onDoubleTap(event)
            }
            else -> return super.onDoubleTap(event)
        }
    }

    override fun onFling(s: MotionEvent?, e: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        when (mode) {
            0 -> {
                // The cast only checks the target type; returning false leaves the fling
                // unconsumed.
                target as TouchTarget
                return false
            }
            else -> return super.onFling(s, e, velocityX, velocityY)
        }
    }

    override fun onLongPress(e: MotionEvent) {
        when (mode) {
            0 -> {
                val view = target as TouchTarget
                // With no listener set, a long press does nothing.
                view.longPressListener?.onLongClick(view.view)
                return
            }
            else -> { super.onLongPress(e); return }
        }
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        when (mode) {
            1 -> {
                val view = target as PlayerScreenMotionLayout
                view.transitionToEnd()
                // Returns false even after the transition has started.
                return false
            }
            else -> return super.onSingleTapConfirmed(event)
        }
    }
}
