package com.zentatra.medace.api.belrito

import serialization.JsonKey

/**
 * Holds the poster source string read from the JSON key src.
 */
data class Poster(
    @JsonKey("src")
    val src: String
)
