package com.zentatra.medace.api.belrito

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * videoId and videoDetail default to null. A type without '/' makes imageUrl throw.
 */
data class Asset(
    @JsonKey("path")
    val path: String,
    @JsonKey("type")
    val type: String,
    @JsonKey("videoId")
    val videoId: String? = null,
    @JsonKey("videoDetail")
    val videoDetail: VideoMeta? = null
) {
    // The file extension is the subtype of the MIME type, e.g. "image/png" -> "png"
    val imageUrl: String
        get() = "https://cdn.example/$path.${type.split("/")[1]}"
}
