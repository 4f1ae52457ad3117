/*
 * Pairs the "colleges" and "years" JSON arrays parsed from the response body.
 */
package com.zentatra.medace.api.subscription.free.trail

import com.google.gson.annotations.SerializedName as c_2

data class Data(
    @c_2("colleges") val colleges: List<College>,
    @c_2("years") val years: List<Year>
)
