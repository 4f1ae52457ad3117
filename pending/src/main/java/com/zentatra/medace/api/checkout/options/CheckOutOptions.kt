package com.zentatra.medace.api.checkout.options

import com.zentatra.medace.payment.factory.PaymentType

/**
 * Plain value holder; equality compares all fields, including platform list order.
 */
data class CheckOutOptions(
    val logoId: Int,
    val titleId: Int,
    val paymentType: PaymentType,
    val paymentPlatforms: List<PaymentPlatform>
)
