/*
 * Image reference; type and url are mutable vars, so imageUrl is recomputed on every read.
 */
package com.zentatra.medace.api.subscription.subscriptionDetailsContent

import com.google.gson.annotations.SerializedName

data class Images(

    @SerializedName("type")
    var type: String,

    @SerializedName("url")
    var url: String? = null

) {
    /**
     * A null url yields an empty string; otherwise the fixed CDN base is prepended.
     */
    val imageUrl get() = url?.let { "https://cdn.example/" + it }.orEmpty()
}
