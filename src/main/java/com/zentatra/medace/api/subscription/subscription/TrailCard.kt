/*
 * Optional call-to-action and text of a subscription's trial card, both nullable.
 */
package com.zentatra.medace.api.subscription.subscription

import com.google.gson.annotations.SerializedName

data class TrailCard(
    @SerializedName("cta")
    val cta: String?,
    @SerializedName("text")
    val text: String?
)
