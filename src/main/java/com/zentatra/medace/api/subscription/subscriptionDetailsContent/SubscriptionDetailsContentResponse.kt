/*
 * Gson maps a subscription details JSON body onto this class by the serialized key names. Every
 * property is nullable and defaults to null, so a key missing from the JSON leaves that property
 * null.
 */
package com.zentatra.medace.api.subscription.subscriptionDetailsContent

import com.google.gson.annotations.SerializedName

data class SubscriptionDetailsContentResponse(
    @SerializedName("_id")val id: String? = null,
    @SerializedName("prodCode")val prodCode: String? = null,
    @SerializedName("banners")val banners: List<BannersItem>? = null,
    @SerializedName("desc")val desc: String? = null,
    @SerializedName("highlights")val highlights: List<Highlights>? = null,
    @SerializedName("faqs")val faqs: List<FaqsItem>? = null,
    @SerializedName("promotions")val promotions: List<Promotions>? = null
)
