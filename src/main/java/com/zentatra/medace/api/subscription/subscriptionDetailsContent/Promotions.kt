/*
 * Promotion entry for subscription details: an icon image and a title, both nullable.
 */
package com.zentatra.medace.api.subscription.subscriptionDetailsContent

import com.google.gson.annotations.SerializedName

data class Promotions(
	@SerializedName("icon")
	val icon: Images? = null,

	@SerializedName("title")
	val title: String? = null,

)
