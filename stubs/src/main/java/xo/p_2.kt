package xo

/**
 * Stands in for merged kotlin.collections statics: D1 = toMutableList (a new list copy of any
 * iterable), n1 = firstOrNull.
 */
object p_2 {

    @JvmStatic
    fun <T> D1(elements: Iterable<T>): MutableList<T> = elements.toMutableList()

    @JvmStatic
    fun <T> n1(elements: List<T>): T? = elements.firstOrNull()
}
