/*
 * Measure callback: adds t and u to the given width and height, combines each sum with s through
 * f3_2.j and f3_2.i, and returns r.h of both results, xo.s_2.r and the placement block.
 */
package v

import com.google.android.gms.internal.measurement.f3_2

public class c0_2(
    @JvmField public val r: w.p_2,
    @JvmField public val s: Long,
    @JvmField public val t: Int,
    @JvmField public val u: Int
) : Function3<Int, Int, (Any?) -> Unit, Any> {
    override fun invoke(
        width: Int,
        height: Int,
        placement: (Any?) -> Unit
    ): Any {
        val x = f3_2.j(width + t, s)
        val y = f3_2.i(height + u, s)
        return r.h(x, y, xo.s_2.r, placement)
    }
}
