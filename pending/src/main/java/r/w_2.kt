/*
 * Builds a modifier from the bound flag, text, value and action, reusing one t.m_2 held by the
 * composer across invocations. The incoming modifier is ignored, and the result always starts from
 * q0.i_2.r.
 */
package r

import app.slots.Composer
import ui.modifier.Modifier

/** Body of a composed modifier: remembers an interaction source and builds the clickable modifier from it. */
class w_2(
    val baseline: Boolean,
    val amplitude: String?,
    val density: m1.d_2?,
    val action: () -> Unit,
) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(modifier: Modifier, composer: Composer, int: Int): Modifier {
        val provider = composer as f0.y_2
        provider.c0(-756081143)
        val companion = q0.i_2.r
        val indication = provider.k(w1_2.a) as t1_2?
        provider.c0(-492369756)
        var factory = provider.G()
        // A slot equal to za.j_2.w gets a new t.m_2, which is stored with p0. Later calls read
        // that same instance back.
        if (factory === za.j_2.w) {
            factory = t.m_2()
            provider.p0(factory)
        }
        provider.s(false)
        val result = nf.a_2.r(
            companion,
            factory as t.m_2,
            indication,
            baseline,
            amplitude,
            density,
            action,
        )
        provider.s(false)

        return result
    }
}
