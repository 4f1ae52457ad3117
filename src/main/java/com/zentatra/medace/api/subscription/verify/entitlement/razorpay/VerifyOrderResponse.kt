/*
 * Gson-mapped reply to Razorpay order verification, holding only a result string.
 */
package com.zentatra.medace.api.subscription.verify.entitlement.razorpay

import com.google.gson.annotations.SerializedName as JsonName

data class VerifyOrderResponse(
    @JsonName("result")
    val result: String
)
