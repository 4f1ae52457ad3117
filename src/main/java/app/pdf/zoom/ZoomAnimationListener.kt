package app.pdf.zoom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * The zoom animation's listener of [ZoomablePdfView]: touch handling (double tap, pinch) is
 * off while the scale animates and back on when it ends or is cancelled, so a second gesture
 * does not start from a half-applied scale.
 */
class ZoomAnimationListener(private val view: ZoomablePdfView) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.touchEnabled = false
    }

    override fun onAnimationEnd(animation: Animator) {
        view.touchEnabled = true
    }

    override fun onAnimationCancel(animation: Animator) {
        view.touchEnabled = true
    }
}
