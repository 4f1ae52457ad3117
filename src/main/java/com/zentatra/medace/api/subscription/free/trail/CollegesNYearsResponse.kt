/*
 * Wraps the "data" object, which carries the college and year lists, for Gson to parse.
 */
package com.zentatra.medace.api.subscription.free.trail

import com.google.gson.annotations.SerializedName as c_2

data class CollegesNYearsResponse(
    @c_2("data") val data: Data,
)
