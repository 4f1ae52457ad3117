package app.dashboard

import api2.ApiErrorCodes
import kotlin.Pair

/**
 * Small builders of the dashboard screens: the title/code pair of an updates section and the
 * error entry for a server code.
 */
class SqlStatementBuilder(val first: Int, val second: Int) {
    companion object {
        /**
         * The (title, code) pair that opens an updates section ("FC" faculty connect, "RU"
         * recent updates).
         */
        @JvmStatic
        fun newPair(title: String, code: String): Pair<String, String> = Pair(title, code)

        /**
         * The known error entry for a server code (with its message), or null.
         */
        @JvmStatic
        fun fromCode(code: Int) = ApiErrorCodes.isCode(code)
    }
}
