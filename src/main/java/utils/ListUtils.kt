package utils

/**
 * List helpers of the basic-science home.
 */
object ListUtils {
    /**
     * A new ArrayList with the elements of [list] (empty for null).
     */
    @JvmStatic
    fun <T> toArrayList(list: Collection<T>?): ArrayList<T> = if (list == null) ArrayList() else ArrayList(list)
}
