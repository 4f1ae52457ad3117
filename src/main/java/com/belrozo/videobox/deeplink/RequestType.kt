package com.belrozo.videobox.deeplink

/**
 * Each value must stay unique, since fromNumber returns the first match.
 */
enum class RequestType(val value: Long) {

    // none
    RequestTypeNone(0),
    RequestTypeDeepLink(1);

    companion object {
        // Throws NoSuchElementException when no type has the given value
        @JvmStatic
        fun fromNumber(value: Long): RequestType = values().first { it.value == value }
    }
}
