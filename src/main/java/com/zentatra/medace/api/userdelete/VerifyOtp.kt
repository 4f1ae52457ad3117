/*
 * Request body sending a username, the otp string and a request_type, all non-null in Kotlin.
 */
package com.zentatra.medace.api.userdelete

import com.google.gson.annotations.SerializedName

data class VerifyOtp(
    @SerializedName("username")
    var username: String,

    @SerializedName("otp")
    var otp: String,

    @SerializedName("request_type")
    var requestType: String
)
