/*
 * Maps animation progress through one of three curves, picked once at construction by mode and
 * applied on each getInterpolation call.
 */
package easing

import android.animation.TimeInterpolator
import kotlin.jvm.internal.l_2

/**
 * Interpolator whose curve depends on [mode]: 17 plays another interpolator backwards,
 * 18 bounces out, any other value eases in and out quadratically.
 */
class EasingInterpolator(val mode: Int) : TimeInterpolator {

    override fun getInterpolation(input: Float): Float {

        return when (mode) {
            18 -> {
                // Bounce curve in four parabolic pieces split at 1/2.75, 2/2.75 and 2.5/2.75.
                // Example: 0.2 falls in the first piece, giving 7.5625 × 0.04 = 0.3025.
                if (input < 1 / 2.75) {
                    7.5625f * input * input
                } else if (input < 2 / 2.75) {
                    7.5625f * (input - 1.5f / 2.75f) * (input - 1.5f / 2.75f) + 0.75f
                } else if (input < 2.5 / 2.75) {
                    7.5625f * (input - 2.25f / 2.75f) * (input - 2.25f / 2.75f) + 0.9375f
                } else {
                    7.5625f * (input - 2.625f / 2.75f) * (input - 2.625f / 2.75f) + 0.984375f
                }
            }
            17 -> {
                // Output is 1 minus l_2.s evaluated at 1 minus input.
                1.0f - l_2.s.getInterpolation(1.0f - input)
            }
            else -> {
                var input = input
                // Doubling splits the range at 0.5. Example: 0.25 becomes 0.5 and gives 0.125.
                // Example: 0.75 becomes 1.5, then 0.5, and gives -0.5 × (0.5 × -1.5 - 1) = 0.875.
                input *= 2f
                return if (input < 1f) {
                    0.5f * input * input
                } else {
                    input -= 1f
                    -0.5f * (input * (input - 2) - 1)
                }
            }
        }
    }
}
