/*
 * Request body with refresh and device tokens; the property firebaseToken is serialized as
 * "device_token".
 */
package com.zentatra.medace.api.userdelete

import com.google.gson.annotations.SerializedName

data class UserLogoutRequest(
    @SerializedName("refresh_token")
    var refreshToken: String,

    @SerializedName("device_token")
    var firebaseToken: String
)
