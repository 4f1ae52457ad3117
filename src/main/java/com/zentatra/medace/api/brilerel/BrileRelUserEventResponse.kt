package com.zentatra.medace.api.brilerel

import com.google.gson.annotations.SerializedName as c_2

/**
 * msg is nullable with a null default, so callers must handle it being absent.
 */
data class BrileRelUserEventResponse (
    @c_2("msg") val msg: String? = null
)
