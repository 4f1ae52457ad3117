/*
 * Holds the poster's source string, read from the JSON key "src".
 */
package com.zentatra.medace.api.belrito

import com.google.gson.annotations.SerializedName as JsonKey

data class Poster(
    @JsonKey("src")
    val src: String
)
