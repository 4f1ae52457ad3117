package com.zentatra.medace.api.subscription.razorpayorder

import com.google.gson.annotations.SerializedName

/**
 * The Razorpay order the checkout sheet opens: amount in paise, currency code, order id, an
 * optional description and the merchant key id.
 */
data class RazorPayCreateOrderResponse(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("description")
    val orderDescription: String? = null,
    @SerializedName("key_id")
    val keyId: String
)
