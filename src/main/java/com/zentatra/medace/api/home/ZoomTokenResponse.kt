package com.zentatra.medace.api.home

import com.google.gson.annotations.SerializedName as c_2

/**
 * accessToken is nullable, so readers must handle it being absent.
 */
data class ZoomTokenResponse(
    @c_2("access_token")
    val accessToken: String?
)
