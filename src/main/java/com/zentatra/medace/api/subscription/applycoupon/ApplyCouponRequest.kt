/*
 * Request body for applying a coupon code to chosen plan ids with a payment method.
 */
package com.zentatra.medace.api.subscription.applycoupon

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so callers may set only some.
 */
data class ApplyCouponRequest(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("plan_ids")
    val planIds: List<String>? = null,
    @SerializedName("payment_method")
    val paymentMethod: String? = null
)
