/*
 * Routes every draw of this RandomSource to the java.util.Random a subclass supplies in impl.
 */
package util.random

import java.util.Random

/** A [RandomSource] backed by a java.util.Random ([impl]). */
abstract class RandomBase : RandomSource() {
    abstract val impl: Random

    override fun nextBits(bitCount: Int): Int =
        impl.nextInt().ushr(32 - bitCount) and (-bitCount shr 31)

    override fun nextInt(): Int = impl.nextInt()

    override fun nextInt(from: Int, until: Int): Int {
        require(until > from) { "Random range is empty: [$from, $until)." }
        val n = until - from
        // When until - from overflows Int, n is not positive, so the draw falls to RandomSource's
        // own nextInt(from, until).
        return if (n > 0) impl.nextInt(n) + from else super.nextInt(from, until)
    }
}
