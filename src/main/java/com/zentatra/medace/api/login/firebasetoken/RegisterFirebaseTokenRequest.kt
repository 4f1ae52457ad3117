/*
 * Request body that Gson writes under the keys device_token and device_type, and both values are
 * nullable.
 */
package com.zentatra.medace.api.login.firebasetoken

import com.google.gson.annotations.SerializedName

@Suppress("PropertyName")
data class RegisterFirebaseTokenRequest(

    @SerializedName("device_token")
    val deviceToken: String?,

    @SerializedName("device_type")
    val deviceType: String?,

    )
