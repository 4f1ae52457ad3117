package collections

/**
 * List helpers: the first and last item (null for an empty or missing list) and a copy as an
 * ArrayList.
 */
object ListUtils {
    @JvmStatic
    fun <T> first(list: List<T>?): T? = list?.firstOrNull()

    @JvmStatic
    fun <T> last(list: List<T>?): T? = list?.lastOrNull()

    @JvmStatic
    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)
}
