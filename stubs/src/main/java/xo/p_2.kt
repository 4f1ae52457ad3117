package xo

/**
 * Stands in for merged kotlin.collections statics: D1 = toMutableList (a new list copy of any
 * iterable), k1 = toMutableList of a collection (an ArrayList copy), n1 = firstOrNull.
 */
object p_2 {

    @JvmStatic
    fun <T> D1(elements: Iterable<T>): MutableList<T> = elements.toMutableList()

    @JvmStatic
    fun <T> k1(elements: Collection<T>): MutableList<T> = elements.toMutableList()

    @JvmStatic
    fun <T> n1(elements: List<T>): T? = elements.firstOrNull()
}
