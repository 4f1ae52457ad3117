/*
 * Gson fills this page from the "banners", "desc", "features" and "whyMedace" keys, and the
 * explicit names keep that mapping if the properties are renamed.
 */
package com.zentatra.medace.api.subscription.getStarted

import com.google.gson.annotations.SerializedName

data class GetStartedHomePageResponse(
    @SerializedName("banners") val banners: List<Banner>,
    @SerializedName("desc") val desc: Desc,
    @SerializedName("features")val features: List<Feature>,
    @SerializedName("whyMedace") val whyMedace: List<WhyMedace>
)
