package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates as text in a given pattern (for example "dd MMM yyyy"), in the device's time zone.
 */
object DateUtils {
    /** timestamp * factor milliseconds (factor 1000 for a timestamp in seconds) in the pattern. */
    @JvmStatic
    fun formatTimestamp(factor: Int, timestamp: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timestamp * factor))

    /** A time in milliseconds in the pattern. */
    @JvmStatic
    fun formatDate(millis: Long, pattern: String): String = formatTimestamp(1, millis, pattern)
}
