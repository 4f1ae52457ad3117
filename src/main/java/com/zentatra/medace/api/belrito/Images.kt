/*
 * Wraps the poster object that Gson parses under the JSON key "poster".
 */
package com.zentatra.medace.api.belrito

import com.google.gson.annotations.SerializedName as JsonKey

data class Images(
    @JsonKey("poster")
    val poster: Poster
)
