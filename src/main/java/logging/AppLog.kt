/*
 * A single shared logger that writes debug and error lines to logcat; the tagless debug call uses
 * a fixed app tag.
 */
package logging

import android.util.Log

/** The app's log, written to logcat. */
object AppLog {
    @JvmField
    val logger = Logger()

    class Logger {
        fun d(tag: String, message: String) {
            Log.d(tag, message)
        }

        fun d(message: String) {
            Log.d("MedAce", message)
        }

        fun e(tag: String, message: String) {
            Log.e(tag, message)
        }
    }
}
