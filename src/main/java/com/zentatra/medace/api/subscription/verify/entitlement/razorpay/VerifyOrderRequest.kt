/*
 * Gson-mapped request body that names a Razorpay payment to verify by its id.
 */
package com.zentatra.medace.api.subscription.verify.entitlement.razorpay

import com.google.gson.annotations.SerializedName as JsonName

data class VerifyOrderRequest(
    @JsonName("payment_id")
    val paymentId: String
)
