package com.zentatra.medace.api.belrito

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Uses the same URL rule as Asset. imageUrl throws when type contains no '/'.
 */
data class Icon(
    @JsonKey("path")
    val path: String,
    @JsonKey("type")
    val type: String
) {
    // The file extension is the subtype of the MIME type, e.g. "image/png" -> "png"
    val imageUrl: String
        get() = "https://cdn.example/$path.${type.split("/")[1]}"
}
