package util.random

/**
 * A seeded pseudo-random source (Marsaglia's xorwow generator): the same seed gives the same
 * sequence on every device.
 */
class DefaultRandom(seed: Int, seed2: Int = seed.shr(31)) : RandomSource() {
    private var x: Int = seed
    private var y: Int = seed2
    private var z: Int = 0
    private var w: Int = 0
    private var v: Int = seed.inv()
    private var addend: Int = (seed shl 10) xor (seed2 ushr 4)

    init {
        require((x or y or z or w or v) != 0) { "Initial state must have at least one non-zero element." }
        // Discard the first values, which still resemble the seed.
        repeat(64) { nextInt() }
    }

    override fun nextInt(): Int {
        var t = x
        t = t xor (t ushr 2)
        x = y
        y = z
        z = w
        val v0 = v
        w = v0
        t = (t xor (t shl 1)) xor v0 xor (v0 shl 4)
        v = t
        addend += 362437
        return t + addend
    }

    override fun nextBits(bitCount: Int): Int =
        nextInt().ushr(32 - bitCount) and (-bitCount shr 31)
}
