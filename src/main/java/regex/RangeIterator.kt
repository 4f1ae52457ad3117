package regex

import ranges.ViewBindings
import java.util.NoSuchElementException

/**
 * Yields the pieces of input between matches, e.g. "a,b" with a "," matcher gives 0..0, then 2..2.
 */
class RangeIterator(private val sequence: MatchSequence) : Iterator<IntRange> {
    private var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
    private var nextItem: IntRange? = null

    private var searchIndex = ViewBindings.clamp(sequence.startIndex, 0, sequence.input.length) // start of the next range, normalized for `startIndex`
    private var nextSearchIndex = searchIndex // index the next match is looked for from, one further after an empty match.
    private var matchCount: Int = 0

    private fun calculateNext() {
        // -1 means the final range was already emitted, so iteration ends.
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
        } else {
            // Once the limit is reached, everything from searchIndex becomes the last range; a
            // limit of 0 or less means no limit.
            if ((sequence.limit > 0 && ++matchCount >= sequence.limit) || nextSearchIndex > sequence.input.length) {
                nextItem = IntRange(searchIndex, StringUtils.lastIndex(sequence.input))
                nextSearchIndex = -1
            } else {
                val foundRange = sequence.nextMatch(sequence.input, nextSearchIndex) // find next match
                if (foundRange == null) { // null means that match was not found
                    nextItem = IntRange(searchIndex, StringUtils.lastIndex(sequence.input))
                    nextSearchIndex = -1
                } else {
                    val (match, length) = foundRange
                    nextItem = ViewBindings.exclusiveRange(searchIndex, match) // range before the match
                    searchIndex = match + length // next start index
                    // After an empty match the search moves one further, otherwise the same empty
                    // match would be found forever.
                    nextSearchIndex = searchIndex + if (length == 0) 1 else 0
                }
            }
            nextState = 1
        }
    }

    /**
     * next() clears the cached item, so each range is returned once and the following call
     * computes a fresh one.
     */
    override fun next(): IntRange {
        if (nextState == -1)
            calculateNext()

        if (nextState == 0)
            throw NoSuchElementException()
        val result = nextItem as IntRange

        nextItem = null
        nextState = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (nextState == -1)
            calculateNext()
        return nextState == 1
    }
}
