package com.zentatra.medace.api.belrito

import serialization.JsonKey

/**
 * Wraps exactly one poster, which is required and never null.
 */
data class Images(
    @JsonKey("poster")
    val poster: Poster
)
