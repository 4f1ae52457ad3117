package format

import java.util.Locale

/**
 * Formats log messages.
 */
object LogFormat {
    /** The message with the arguments put in (String.format, US locale); null gives "". */
    @JvmStatic
    fun format(message: String?, vararg args: Any?): String {
        if (message == null) return ""
        return if (args.isEmpty()) message else String.format(Locale.US, message, *args)
    }
}
