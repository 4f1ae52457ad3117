package regex

/**
 * Text helpers: X1 = the text without leading and trailing whitespace.
 */
object TrimUtils {
    @JvmStatic
    fun X1(text: CharSequence): CharSequence = text.trim()
}
