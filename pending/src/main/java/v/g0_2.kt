/*
 * Serves as both f0_2 and i1.x_2. a and c return the stored f and e, while b, d, height and width
 * all delegate to the wrapped measure result g.
 */
package v

public class g0_2(
    @JvmField public val a: s0_2,
    @JvmField public val b: Int,
    @JvmField public val c: Boolean,
    @JvmField public val d: Float,
    measureResult: i1.x_2,
    @JvmField public val e: List<Any?>,
    @JvmField public val f: Int,
    scrollDelta: s.j0_2
) : f0_2, i1.x_2 {
    @JvmField
    public val g: i1.x_2 = measureResult

    override fun a(): Int = f

    override fun b() = g.b()

    override fun c(): List<Any?> = e

    override fun d() {
        g.d()
    }

    override val height: Int
        get() = g.height

    override val width: Int
        get() = g.width
}
