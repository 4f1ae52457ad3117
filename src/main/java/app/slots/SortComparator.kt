package app.slots

import com.zentatra.medace.api.topicDetails.MedAceUnit

/**
 * Orders list items by [kind]. Kind 10 groups the units of a resource tab by their type (units
 * without a type first); the sort is stable, so units of one type keep the server's order. Other
 * kinds keep the order as it is.
 */
class SortComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        10 -> (a as MedAceUnit).type.orEmpty().compareTo((b as MedAceUnit).type.orEmpty())
        else -> 0
    }
}
