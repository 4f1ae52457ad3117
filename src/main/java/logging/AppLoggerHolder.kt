package logging

import android.util.Log

/**
 * The app's debug log (android.util.Log).
 */
object AppLoggerHolder {

    @JvmField
    val logger = AppLogger()

    @JvmStatic
    fun d(tag: String, message: String) {
        logger.d(tag, message)
    }

    /**
     * Writes debug and error lines under a tag.
     */
    class AppLogger {
        fun d(tag: String, message: String) {
            Log.d(tag, message)
        }

        fun debug(tag: String, message: String) {
            Log.d(tag, message)
        }

        fun e(tag: String, message: String, throwable: Throwable? = null) {
            Log.e(tag, message, throwable)
        }
    }
}
