package parser

import java.io.IOException

/**
 * Media content that could not be parsed; [malformed] tells bad content from unsupported content.
 */
class ContentParseException(
    message: String?,
    cause: Throwable?,
    @JvmField val malformed: Boolean
) : IOException(message, cause) {
    companion object {
        @JvmStatic
        fun createMalformed(message: String?, cause: Throwable?): ContentParseException =
            ContentParseException(message, cause, true)
    }
}
