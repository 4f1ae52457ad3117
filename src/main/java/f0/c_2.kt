package f0

/**
 * An anchor into a slot table: a is the index of the group it marks (negative when counted from
 * the end of the table).
 */
class c_2(@JvmField var a: Int) {
    val valid: Boolean
        get() = a != Int.MIN_VALUE
}
