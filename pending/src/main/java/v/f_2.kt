/*
 * Captures eleven values as a composable callback. Invoking it forwards them and the composer to
 * tp.x_2.e, passing A with its lowest bit set through b7.d_2.f0 and B as is; the changed argument
 * is not used.
 */
package v

import app.slots.Composer
import ui.modifier.Modifier

public class f_2(
    @JvmField public val r: Modifier,
    @JvmField public val s: q0_2,
    @JvmField public val t: u.y_2,
    @JvmField public val u: Boolean,
    @JvmField public val v: u.f_2,
    @JvmField public val w: q0.a_2,
    @JvmField public val x: s.g_2,
    @JvmField public val y: Boolean,
    @JvmField public val z: Function1<Any?, Unit>,
    @JvmField public val A: Int,
    @JvmField public val B: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        tp.x_2.e(r, s, t, u, v, w, x, y, z, composer, b7.d_2.f0(A or 1), B)
    }
}
