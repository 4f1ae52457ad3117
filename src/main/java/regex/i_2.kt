package regex

/**
 * Text helpers: X1 = the text without leading and trailing whitespace.
 */
object i_2 {
    @JvmStatic
    fun X1(text: CharSequence): CharSequence = text.trim()
}
