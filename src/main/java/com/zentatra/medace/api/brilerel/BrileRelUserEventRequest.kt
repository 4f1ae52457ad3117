/*
 * Gson-serialized body describing a user event; every field is nullable and defaults to null, so
 * any may be omitted.
 */
package com.zentatra.medace.api.brilerel

import com.google.gson.annotations.SerializedName

data class BrileRelUserEventRequest (
    @SerializedName("eventName") val eventName: String? = null,
    @SerializedName("sku") val sku: String? = null,
    @SerializedName("payment_amount") val paymentAmount: Int? = null
)
