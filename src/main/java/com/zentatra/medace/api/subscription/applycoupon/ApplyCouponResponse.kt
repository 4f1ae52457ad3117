/*
 * Gson-mapped reply to a coupon request, wrapping the coupon object.
 */
package com.zentatra.medace.api.subscription.applycoupon

import com.google.gson.annotations.SerializedName

/**
 * coupon is null when the reply has no "coupon" key.
 */
data class ApplyCouponResponse(
    @SerializedName("coupon")
    val coupon: Coupon? = null
)
