package com.zentatra.medace.api.subscription.razorpayorder

import com.google.gson.annotations.SerializedName

/**
 * Asks the server to create a Razorpay order for a plan: its sku and the plan name.
 */
data class RazorPayCreateOrderRequest(
    @SerializedName("sku")
    val sku: String,
    @SerializedName("plan_name")
    val planName: String
)
