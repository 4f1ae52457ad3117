/*
 * Response body whose single nullable msg field Gson fills from the reply.
 */
package com.zentatra.medace.api.brilerel

import com.google.gson.annotations.SerializedName

data class BrileRelUserEventResponse (
    @SerializedName("msg") val msg: String? = null
)
