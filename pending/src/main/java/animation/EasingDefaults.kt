/*
 * Defines an indicator size constant, checks that five fixed cubic Bézier parameter sets are not
 * NaN when the file class initializes, and provides a composable. EasingBox builds a stroke from
 * its size, converted with the current density, and passes the stroke, progress and duration to
 * fb.a_2.a, along with a modifier built from the given one and the progress.
 */
@file:JvmName("EasingDefaults")

package animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.c1_2

import ui.modifier.Modifier

import app.compose2.h2_2

@JvmField
val IndicatorSize: Float = e0.a_2.b - e0.a_2.a * 2

/**
 * Throws IllegalArgumentException, with all four values in the message, when any parameter is NaN;
 * infinite or out-of-range values still pass.
 */
private fun checkCubicBezierParameters(a: Float, b: Float, c: Float, d: Float) {
    require(!a.isNaN() && !b.isNaN() && !c.isNaN() && !d.isNaN()) {
        "Parameters to CubicBezierEasing cannot be NaN. Actual parameters are: $a, $b, $c, $d."
    }
}

// Validates the easing curves' parameters when the file is loaded.
private val easingParametersChecked: Unit = run {
    checkCubicBezierParameters(0.2f, 0.0f, 0.8f, 1.0f)
    checkCubicBezierParameters(0.4f, 0.0f, 1.0f, 1.0f)
    checkCubicBezierParameters(0.0f, 0.0f, 0.65f, 1.0f)
    checkCubicBezierParameters(0.1f, 0.0f, 0.45f, 1.0f)
    checkCubicBezierParameters(0.4f, 0.0f, 0.2f, 1.0f)
}

@Composable
fun EasingBox(
    progress: Float,
    modifier: Modifier = Modifier,
    duration: Long = d0.l_2.c(20),
    size: Float = d0.w_2.a
) {
    // The density is read during composition, so the stroke width tracks the current density.
    val density = c1_2.e.current
    val stroke = x0.j_2(density.M(size), cap = 0)
    val range = op.a_2(1.0f)

    fb.a_2.a(
        u.j0_2.d(kotlin.jvm.internal.k_2.O(modifier, true, h2_2(progress, range, 0)), IndicatorSize),
        d0.x_2(progress, duration, stroke)
    )
}
