/*
 * Captures sixteen values as a composable callback. Invoking it forwards all of them and the
 * composer to kotlin.jvm.internal.k_2.f, passing E with its lowest bit set and F through
 * b7.d_2.f0, and G as is; the changed argument is not used.
 */
package v

import app.slots.Composer
import ui.modifier.Modifier

public class b0_2(
    @JvmField public val r: Modifier,
    @JvmField public val s: q0_2,
    @JvmField public val t: u.y_2,
    @JvmField public val u: Boolean,
    @JvmField public val v: Boolean,
    @JvmField public val w: s.g_2,
    @JvmField public val x: Boolean,
    @JvmField public val y: Int,
    @JvmField public val z: q0.a_2,
    @JvmField public val A: u.f_2,
    @JvmField public val B: q0.b_2,
    @JvmField public val C: u.d_2,
    @JvmField public val D: Function1<Any?, Unit>,
    @JvmField public val E: Int,
    @JvmField public val F: Int,
    @JvmField public val G: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        kotlin.jvm.internal.k_2.f(r, s, t, u, v, w, x, y, z, A, B, C, D, composer, b7.d_2.f0(E or 1), b7.d_2.f0(F), G)
    }
}
