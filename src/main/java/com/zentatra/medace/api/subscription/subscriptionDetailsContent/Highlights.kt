/*
 * Highlight entry for subscription details: an Images icon plus title and subtitle, all nullable.
 */
package com.zentatra.medace.api.subscription.subscriptionDetailsContent

import com.google.gson.annotations.SerializedName

data class Highlights(

	@SerializedName("subTitle")
	val subTitle: String? = null,

	@SerializedName("icon")
	val icon: Images? = null,

	@SerializedName("title")
	val title: String? = null
)
