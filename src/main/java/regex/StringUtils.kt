package regex

/**
 * The text helpers the session cards and the regex classes call.
 */
object StringUtils {

    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)

    @JvmStatic
    fun equals(first: String?, second: String?, ignoreCase: Boolean): Boolean = first.equals(second, ignoreCase)

    @JvmStatic
    fun lastIndex(text: CharSequence): Int = text.length - 1

    /**
     * A split limit must not be negative.
     */
    @JvmStatic
    fun checkLimit(limit: Int) {
        require(limit >= 0) { "Limit must be non-negative, but was $limit" }
    }
}
