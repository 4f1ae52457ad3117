/*
 * Pairs the "qa" and "ans" strings of one FAQ entry, both nullable.
 */
package com.zentatra.medace.api.subscription.subscriptionDetailsContent

import com.google.gson.annotations.SerializedName

data class FaqsItem(

    @SerializedName("qa")
	val qa: String? = null,

    @SerializedName("ans")
	val ans: String? = null
)
