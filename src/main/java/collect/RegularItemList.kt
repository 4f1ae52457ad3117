package collect

/**
 * An immutable list backed by the first [count] entries of an array.
 */
class RegularItemList(private val array: Array<Any?>, private val count: Int) : ItemList() {
    override val size: Int
        get() = count

    override fun get(index: Int): Any? {
        if (index < 0 || index >= count) throw IndexOutOfBoundsException("index $index, size $count")
        return array[index]
    }

    companion object {
        @JvmField
        val EMPTY = RegularItemList(arrayOfNulls(0), 0)
    }
}
