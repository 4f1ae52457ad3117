package api2

import com.zentatra.medace.R

/**
 * Server error codes the app reads itself, each with the message it shows. Both known codes end
 * the session.
 */
enum class ApiErrorCodes(val code: Int, val messageRes: Int) {
    SESSION_EXPIRED(1003, R.string.session_expired),
    LOGGED_IN_ELSEWHERE(1710, R.string.logged_in_elsewhere);

    companion object {
        /**
         * The entry for a code, or null for a code the app does not know.
         */
        @JvmStatic
        fun isCode(code: Int): ApiErrorCodes? = entries.firstOrNull { it.code == code }
    }
}
