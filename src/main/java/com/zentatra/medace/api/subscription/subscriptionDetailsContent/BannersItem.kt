/*
 * Banner entry for subscription details: image, title and subtitle, each null when absent.
 */
package com.zentatra.medace.api.subscription.subscriptionDetailsContent

import com.google.gson.annotations.SerializedName

data class BannersItem(

	@SerializedName("image")
	val image: Images? = null,

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("subTitle")
	val subTitle: String? = null
)
