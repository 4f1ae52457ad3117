package com.zentatra.medace.api.subscription.getStarted

import com.google.gson.annotations.SerializedName as c_2

/**
 * Banners, features and whyMedace are lists, while desc is a single object.
 */
data class GetStartedHomePageResponse(
    @c_2("banners") val banners: List<Banner>,
    @c_2("desc") val desc: Desc,
    @c_2("features")val features: List<Feature>,
    @c_2("whyMedace") val whyMedace: List<WhyMedace>
)
