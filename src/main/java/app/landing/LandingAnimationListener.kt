/*
 * Chains the landing screen's animations. At start and at end of an animation it acts by mode,
 * then starts the animation it was given on the background image. Mode 0 does nothing at start; at
 * end it shows the background and sets the logo drawable. Any other mode turns the status bar blue
 * at start and, at end, centres the background in its parent.
 */
package app.landing

import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentatra.medace.R
import com.zentatra.medace.ui.landing.LandingFg
import filters.show

class LandingAnimationListener(
    private val fragment: LandingFg,
    private val animation: Animation,
    private val mode: Int,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        when (mode) {
            0 -> { }
            else -> {
                fragment.setStatusBarColor(R.color.blue)
            }
        }
    }

    override fun onAnimationEnd(animation: Animation) {
        when (mode) {
            0 -> {
                fragment.binding.imgBackground.show()
                fragment.binding.imgLogo.setBackgroundResource(R.drawable.logo)
                // this.animation is the constructor's animation, not the callback parameter of the
                // same name, which is the one that just ended.
                fragment.binding.imgBackground.startAnimation(this.animation)
            }
            else -> {
                // LayoutParams sizes are in pixels, so the image becomes 100 by 100 pixels
                // whatever the screen density. Constraining all four sides to the parent centres
                // it.
                val params = ConstraintLayout.LayoutParams(100, 100).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
                fragment.binding.imgBackground.layoutParams = params
                fragment.binding.imgBackground.startAnimation(this.animation)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
