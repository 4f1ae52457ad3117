/*
 * MotionLayout that handles touch only for gestures starting inside the view_player_top child, and
 * that keeps several transition listeners instead of one. Every touch event goes to a gesture
 * detector first. The layout's own motion handling then runs only while the gesture is marked as
 * inside. Listeners set from outside are appended to transitionListeners, while the single real
 * listener is installed once in init.
 */
package com.zentatra.medace.ui.common.component

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.MotionLayout.TransitionListener
import app.transition.MotionTransitionListener
import com.zentatra.medace.R
import gesture.GestureRouter

class PlayerScreenMotionLayout(context: Context, attrs: AttributeSet?) : MotionLayout(context, attrs) {

    /**
     * Looked up on first use, after inflation; a missing view gives null and the hit test then
     * never succeeds.
     */
    private val viewToDetectTouchLazy = lazy {
        findViewById<View>(R.id.view_player_top)
    }

    private val viewToDetectTouch by viewToDetectTouchLazy
    private val hitRect = Rect()
    @JvmField
    var touchInside = false

    /** The listeners added with setTransitionListener (all get every callback). */
    @JvmField
    val transitionListeners = arrayListOf<TransitionListener?>()


    init {
        transitionListeners.add(MotionTransitionListener(this, 0))
        // Calls super directly to skip the override below, which would only append to the list.
        super.setTransitionListener(MotionTransitionListener(this, 1))
    }


    private val gestureDetector = GestureDetector(context, GestureRouter(this, 1))

    override fun setTransitionListener(listener: TransitionListener?) {
        transitionListeners.add(listener)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        when(event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchInside = false
                return super.onTouchEvent(event)
            }
            else -> {
                // Tested once per gesture: after a hit, later moves outside still count as inside
                // until up or cancel. With a rect from 0,0 to 1080,200, a down at y 150 is inside
                // and a move to y 900 stays inside.
                if (!touchInside) {
                    viewToDetectTouch?.getHitRect(hitRect)
                    touchInside = hitRect.contains(event.x.toInt(), event.y.toInt())
                }

                // Touches outside the rect are reported as not handled and skip the motion
                // handling.
                return touchInside && super.onTouchEvent(event)
            }

        }
    }
}
