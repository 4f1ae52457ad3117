package collections

/**
 * Size helpers for building lists from iterables.
 */
object CollectionUtils {
    /** The size of [items] when it is a Collection, otherwise 10 (a starting capacity). */
    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>?): Int = (items as? Collection<*>)?.size ?: 10
}
