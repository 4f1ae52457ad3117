package api2

/**
 * Session time labels: convertTimestampToDate(factor, timestamp, pattern) formats the timestamp
 * (times factor, in milliseconds) with the pattern, as DateTimeUtils.formatDate does.
 */
object DateTimeUtil {
    @JvmStatic
    fun convertTimestampToDate(factor: Int, timestamp: Long, pattern: String): String? =
        DateTimeUtils.formatDate(factor, timestamp, pattern)
}
