package collect

/**
 * An immutable list of items.
 */
abstract class ItemList : AbstractList<Any?>() {
    companion object {
        @JvmStatic
        fun of(vararg items: Any?): RegularItemList = RegularItemList(arrayOf(*items), items.size)

        /** The first [count] entries of [array] as a list (the array is not copied). */
        @JvmStatic
        fun fromArray(count: Int, array: Array<Any?>): RegularItemList =
            if (count == 0) RegularItemList.EMPTY else RegularItemList(array, count)
    }
}
