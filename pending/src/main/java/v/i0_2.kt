/*
 * Places one item's placeables. Each list entry is an h0_2 that pairs an offset (a) with a
 * placeable (b). For each entry, c starts from that offset and uses an animated offset instead
 * when the entry's data is a q.v_2 and i.c holds an e_2 for key c. It then reverses the offset
 * against l when k is set, adds j and places the placeable. g picks the axis: placeable.s is the
 * main-axis size when g is true, placeable.r otherwise.
 */
package v

public class i0_2(
    @JvmField public val a: Int,
    @JvmField public val b: Int,
    @JvmField public val c: Any,
    @JvmField public val d: Int,
    @JvmField public val e: Int,
    @JvmField public val f: Int,
    @JvmField public val g: Boolean,
    h: java.util.ArrayList<*>,
    @JvmField public val i: r_2,
    @JvmField public val j: Long,
    @JvmField public val k: Boolean,
    @JvmField public val l: Int
) {
    @JvmField
    public val h: List<*> = h

    @JvmField
    public val m: Boolean

    /**
     * m is true when at least one entry's data is a q.v_2; an empty list leaves it false.
     */
    init {
        val size = h.size
        var found = false
        for (index in 0 until size) {
            if (a(index) != null) {
                found = true
                break
            }
        }
        m = found
    }

    /**
     * Throws ClassCastException if the entry is not an h0_2; data that is not a q.v_2 yields null.
     */
    public fun a(index: Int): q.v_2? {
        val data = (h[index] as h0_2).b.a()
        return if (data is q.v_2) data else null
    }

    public fun b(index: Int): Long {
        return (h[index] as h0_2).a
    }

    public fun c(scope: i1.j0_2) {
        val items = this.h
        val size = items.size
        for (index in 0 until size) {
            val placeable = (items[index] as h0_2).b
            val mainAxisSize = if (g) placeable.s else placeable.r
            // Largest offset that still fits the item inside e; for example, e = 500 and a
            // main-axis size of 120 give 380.
            val maxOffset = e - mainAxisSize
            var offset: Long
            if (a(index) != null) {
                offset = b(index)
                val info = i
                val animation = info.c.get(c) as e_2?
                if (animation != null) {
                    // The animation for this entry is looked up by its index and cast to a
                    // non-null u0_2, so a missing entry throws.
                    val itemAnimation = animation.b.get(index) as u0_2
                    val current = (itemAnimation.b.c() as a2.g_2).a
                    val base = animation.a
                    // Current animated position is the animation's value plus the base
                    // animation.a, added coordinate by coordinate, with x in the upper 32 bits.
                    offset = u1.c0_2.a((current shr 32).toInt() + (base shr 32).toInt(), a2.g_2.b(base) + a2.g_2.b(current))
                    val target = itemAnimation.c
                    val targetBase = animation.a
                    val targetOffset = u1.c0_2.a((target shr 32).toInt() + (targetBase shr 32).toInt(), a2.g_2.b(targetBase) + a2.g_2.b(target))
                    if (itemAnimation.d.value as Boolean) {
                        val pastMax = info.b(targetOffset) > maxOffset || info.b(offset) > maxOffset
                        // nh.d_2.d0 runs unless info.b of one offset is beyond maxOffset and
                        // info.b of one is below f. With maxOffset 380 and f 0, values 400 and 200
                        // still run it, while 400 and -10 do not.
                        if (!pastMax || !(info.b(targetOffset) < f || info.b(offset) < f)) {
                            nh.d_2.d0(info.a, null, 0, n_2(itemAnimation, null), 3)
                        }
                    }
                }
            } else {
                offset = b(index)
            }
            // When k is set, the main-axis coordinate is reversed against l: x = l - x - r when g
            // is false, and y = l - y - s when g is true. For example, l = 1000, x = 100 and r =
            // 200 give 700.
            if (k) {
                var x = (offset shr 32).toInt()
                if (!g) {
                    x = l - x - (if (g) placeable.s else placeable.r)
                }
                offset = u1.c0_2.a(x, if (g) l - a2.g_2.b(offset) - (if (g) placeable.s else placeable.r) else a2.g_2.b(offset))
            }
            val layerBlock = m0_2.F
            if (g) {
                // Adds j to both coordinates before placing.
                val position = u1.c0_2.a((offset shr 32).toInt() + (j shr 32).toInt(), a2.g_2.b(j) + a2.g_2.b(offset))
                i1.j0_2.g(placeable, position, 0.0f, layerBlock)
            } else {
                val position = u1.c0_2.a((offset shr 32).toInt() + (j shr 32).toInt(), a2.g_2.b(j) + a2.g_2.b(offset))
                // Mirror the position when the layout direction is not left-to-right.
                if (i1.j0_2.b != a2.i_2.Ltr && i1.j0_2.a(scope) != 0) {
                    // Reflects x across the scope width a(scope) and keeps y; for example, width
                    // 400, x 100 and r 50 give 250.
                    val mirrored = u1.c0_2.a(i1.j0_2.a(scope) - placeable.r - (position shr 32).toInt(), a2.g_2.b(position))
                    val apparent = placeable.O()
                    // Adds the placeable's O() offset to the position before calling R.
                    placeable.R(u1.c0_2.a((mirrored shr 32).toInt() + (apparent shr 32).toInt(), a2.g_2.b(apparent) + a2.g_2.b(mirrored)), 0.0f, layerBlock)
                } else {
                    val apparent = placeable.O()
                    placeable.R(u1.c0_2.a((position shr 32).toInt() + (apparent shr 32).toInt(), a2.g_2.b(apparent) + a2.g_2.b(position)), 0.0f, layerBlock)
                }
            }
        }
    }
}
