/*
 * Gson model of a bookmark total, paired with the type being counted.
 */
package com.zentatra.medace.api.bookmark

import com.google.gson.annotations.SerializedName

data class BookmarkCountResponse(
    @SerializedName("total") val total: Int,
    @SerializedName("type") val type: String
)
