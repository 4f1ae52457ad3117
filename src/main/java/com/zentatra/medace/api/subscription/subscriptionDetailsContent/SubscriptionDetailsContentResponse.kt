package com.zentatra.medace.api.subscription.subscriptionDetailsContent

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so any part may be absent; callers must handle null lists and
 * strings.
 */
data class SubscriptionDetailsContentResponse(
    @c_2("_id")val id: String? = null,
    @c_2("prodCode")val prodCode: String? = null,
    @c_2("banners")val banners: List<BannersItem>? = null,
    @c_2("desc")val desc: String? = null,
    @c_2("highlights")val highlights: List<Highlights>? = null,
    @c_2("faqs")val faqs: List<FaqsItem>? = null,
    @c_2("promotions")val promotions: List<Promotions>? = null
)
