package com.belrozo.videobox.repository.bos

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.repository.bos.LocalFixedComposeShortcuts
 * (not served): the built-in shortcuts that always sit at the end of the compose box and are not
 * the user's to arrange, keyed by their built-in id: a phone call when the chat's contact can be
 * called, and screen sharing.
 */
enum class LocalFixedComposeShortcuts(val key: String) {
    PHONE_CALL("6"),
    SCREEN_SHARE("12");

    companion object {
        @JvmStatic
        fun getShortcuts(canMakePhoneCall: Boolean): List<LocalFixedComposeShortcuts> =
            if (canMakePhoneCall) listOf(PHONE_CALL, SCREEN_SHARE) else listOf(SCREEN_SHARE)

        @JvmStatic
        fun isFixed(shortcutId: String?): Boolean = values().any { it.key == shortcutId }
    }
}
