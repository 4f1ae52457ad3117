package app.login

import androidx.annotation.StringRes
import api2.ApiErrorCodes

/**
 * A failed OTP check, described by the server's error code and the message to show for it.
 */
class AuthenticationException(val code: Int, @StringRes val stringRes: Int) {
    companion object {
        /**
         * The error for a code the app knows a message for, or null.
         */
        @JvmStatic
        fun fromCode(code: Int): AuthenticationException? =
            ApiErrorCodes.isCode(code)?.let { AuthenticationException(it.code, it.messageRes) }
    }
}
