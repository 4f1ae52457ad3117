package util.random

import platform.PlatformRandom
import sdk.SdkVersion

public abstract class RandomSource {
    /**
     * Returns a random integer of [bitCount] bits.
     */
    public abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns a random Int.
     */
    public abstract fun nextInt(): Int

    /**
     * Returns an Int random number between [from] (inclusive) and [until] (exclusive).
     *
     * Throws [IllegalArgumentException] if [from] is not less than [until].
     *
     * @param from The lower bound of the range's interval.
     * @param until The first integer that is outside the range.
     */
    public open fun nextInt(from: Int, until: Int): Int {
        if (until <= from) {
            throw IllegalArgumentException("Random range is empty: [$from, $until).")
        }
        val n = until - from
        // n is negative only when until - from overflows Int.
        if (n > 0 || n == Int.MIN_VALUE) {
            if ((n and -n) == n) { // n is a power of 2
                // n = 8 gives a bitCount of 3, so the result is from + 0..7.
                val bitCount = 31 - n.countLeadingZeroBits()
                return nextBits(bitCount) + from
            }
            else {
                var bits: Int
                var value: Int

                do {
                    bits = nextInt().ushr(1) // Int without sign bit
                    value = bits % n
                }
                // The sum wraps negative only when bits lies in the last incomplete block of n
                // values. Redrawing in that case keeps every remainder equally likely.
                while ((bits - value + (n - 1)) < 0)

                return value + from
            }
        }
        else {
            // The range does not fit into an Int: retry until a value falls inside it
            while (true) {
                val rnd = nextInt()
                if (rnd in from..<until) return rnd
            }
        }
    }
    internal companion object {
        /**
         * Default is built with a fresh seed on each start, so its sequence does not repeat.
         */
        internal val Default: DefaultRandom = DefaultRandom(java.util.Random().nextInt())

        // Chosen by the platform SDK version
        val platformRandom: RandomBase = run {
            val sdkVersion = SdkVersion.value
            // A missing SDK version is treated like 34 or newer.
            if (sdkVersion == null || sdkVersion >= 34)
                PlatformRandom()
            else
                ImplStorageRandom()
        }
    }
}
