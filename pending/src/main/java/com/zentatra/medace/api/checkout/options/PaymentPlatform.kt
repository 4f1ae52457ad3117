package com.zentatra.medace.api.checkout.options

/**
 * Value type; two platforms are equal only when id and isText match.
 */
data class PaymentPlatform(
    val id: Int,
    val isText: Boolean
)
