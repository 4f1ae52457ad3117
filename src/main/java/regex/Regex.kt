package regex

import filters.ViewUtils
import java.io.Serializable
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * Represents an immutable regular expression.
 * Provides functions to match strings and to split them around matches.
 */
class Regex(pattern: String) : Serializable {

    /**
     * The underlying `java.util.regex.Pattern` instance.
     *
     * @see java.util.regex.Pattern
     */
    private val nativePattern: Pattern = Pattern.compile(pattern)

    /**
     * Indicates whether the regex matches the specified [input] completely.
     */
    fun matches(input: CharSequence): Boolean = nativePattern.matcher(input).matches()

    /**
     * Splits the [input] CharSequence to a list of strings around occurrences of this regular expression.
     *
     */
    fun split(input: CharSequence): List<String> {
        StringUtils.checkLimit(0)
        val matcher = nativePattern.matcher(input)
        // With no match the whole input comes back as a single-element list.
        if (!matcher.find()) {
            return ViewUtils.singletonList(input.toString())
        } else {
            var items = ArrayList<String>(10)
            var lastStart = 0
            do {
                val nextStart = matcher.end()
                // Each match contributes the text before it, so adjacent delimiters give empty
                // strings: "a,,b" on "," yields "a", "", "b".
                items.add(input.subSequence(lastStart, matcher.start()).toString())
                lastStart = nextStart
            } while (matcher.find())
            // The tail after the last match is always added, so a trailing delimiter gives a
            // trailing empty string.
            items.add(input.subSequence(lastStart, input.length).toString())
            return items
        }
    }

    override fun toString(): String = nativePattern.toString()

}
