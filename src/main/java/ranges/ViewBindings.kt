package ranges

/**
 * Range helpers of the regex splitter.
 */
object ViewBindings {
    /**
     * The value limited to minimum..maximum.
     */
    @JvmStatic
    fun clamp(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)

    /**
     * start until end: the end itself is not in the range.
     */
    @JvmStatic
    fun exclusiveRange(start: Int, end: Int): IntRange = start until end
}
