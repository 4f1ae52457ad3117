/*
 * Request body in which the properties college and year are sent as "college_id" and "year_id",
 * alongside "plan_id".
 */
package com.zentatra.medace.api.subscription.free.trail

import com.google.gson.annotations.SerializedName as c_2

data class StartFreeTrailRequest(
    @c_2("college_id") val college: String,
    @c_2("plan_id") val planId: String,
    @c_2("year_id") val year: String,
)
