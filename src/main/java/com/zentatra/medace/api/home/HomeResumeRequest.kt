/*
 * Gson request body that sends a single value under the key code.
 */
package com.zentatra.medace.api.home

import com.google.gson.annotations.SerializedName

data class HomeResumeRequest(
    @SerializedName("code")
    var code: String,
)
