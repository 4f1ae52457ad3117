/*
 * Request body pairing a non-null username with a request_type string for an OTP.
 */
package com.zentatra.medace.api.userdelete

import com.google.gson.annotations.SerializedName

data class GenerateOtp(
    @SerializedName("username")
    var username: String,

    @SerializedName("request_type")
    var requestType: String
)
