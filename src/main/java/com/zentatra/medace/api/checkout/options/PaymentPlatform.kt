package com.zentatra.medace.api.checkout.options

/**
 * One platform logo of a payment option (icon = drawable resource); more = the "and more" label
 * instead of a logo. Value type.
 */
data class PaymentPlatform(
    val icon: Int,
    val more: Boolean
)
