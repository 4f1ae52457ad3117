/*
 * Gson model of an error payload: numeric code plus short and long descriptions, all optional and
 * mutable.
 */
package com.zentatra.medace.api

import com.google.gson.annotations.SerializedName

data class ServerError(
    @SerializedName("code")
    var code: Int?=null,
    @SerializedName("short_desc")
    var shortDesc: String?=null,
    @SerializedName("long_desc")
    var errorDescription: String?=null
)
