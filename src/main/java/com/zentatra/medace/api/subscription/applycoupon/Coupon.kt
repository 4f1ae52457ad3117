/*
 * Coupon details from the server: its code, sku and integer offer price.
 */
package com.zentatra.medace.api.subscription.applycoupon

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so callers must check each before use.
 */
data class Coupon(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("sku")
    val sku: String? = null,
    @SerializedName("offer_price")
    val offerPrice: Int? = null
)
