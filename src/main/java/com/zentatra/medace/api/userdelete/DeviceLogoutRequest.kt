/*
 * Request body carrying one non-null username under the JSON key "username".
 */
package com.zentatra.medace.api.userdelete

import com.google.gson.annotations.SerializedName

data class DeviceLogoutRequest(
    @SerializedName("username")
    var username: String
)
