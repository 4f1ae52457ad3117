/*
 * Gson model whose only field maps the JSON access_token key to a nullable string.
 */
package com.zentatra.medace.api.home

import com.google.gson.annotations.SerializedName

data class ZoomTokenResponse(
    @SerializedName("access_token")
    val accessToken: String?
)
