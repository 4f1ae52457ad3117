package com.zentatra.medace.api.checkout.options

import com.zentatra.medace.payment.factory.PaymentType

/**
 * One payment option of the checkout sheet: icon and title resources, the payment type it starts,
 * and the platform logos shown under it. Plain value holder; equality compares all fields,
 * including platform list order.
 */
data class CheckOutOptions(
    val icon: Int,
    val title: Int,
    val type: PaymentType,
    val platforms: List<PaymentPlatform>
)
