/*
 * Holds one purchase record parsed by Gson from JSON, with each property bound to the JSON key
 * named in its SerializedName annotation rather than to the Kotlin property name.
 */
package com.zentatra.medace.api.subscription.google.play

import com.google.gson.annotations.SerializedName

data class GooglePlayPurchase(
    @SerializedName("acknowledged")
    val acknowledged: Boolean,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("purchaseState")
    val purchaseState: Int,
    @SerializedName("purchaseTime")
    val purchaseTime: Long,
    @SerializedName("purchaseToken")
    val purchaseToken: String,
    @SerializedName("quantity")
    val quantity: Int
)
