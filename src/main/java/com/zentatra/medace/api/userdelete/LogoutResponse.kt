/*
 * Response body holding one nullable message string, mapped from the "msg" key.
 */
package com.zentatra.medace.api.userdelete

import com.google.gson.annotations.SerializedName

data class LogoutResponse(
    @SerializedName("msg")
    var msg: String?
)
