package regex

/**
 * A [Sequence] of the ranges of [input] between the delimiters found by [nextMatch].
 *
 * The ranges are generated lazily.
 */
class MatchSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val nextMatch: (input: CharSequence, startIndex: Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    /**
     * Each call builds a new iterator, so the sequence can be walked more than once.
     */
    override fun iterator(): Iterator<IntRange> = RangeIterator(this)
}
