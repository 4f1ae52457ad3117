package common

/** Small message and failure helpers. */
object Checks {
    @JvmStatic
    fun concat(message: String, value: Int): String = message + value

    /** Fails on a value the caller cannot handle. */
    @JvmStatic
    fun fail(value: Any?): Nothing = throw IllegalStateException("Unexpected value: $value")
}
