package com.zentatra.medace.api.brilerel

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so an empty event can be built. paymentAmount is an Int, so it
 * holds no fractional part.
 */
data class BrileRelUserEventRequest (
    @c_2("eventName") val eventName: String? = null,
    @c_2("sku") val sku: String? = null,
    @c_2("payment_amount") val paymentAmount: Int? = null
)
