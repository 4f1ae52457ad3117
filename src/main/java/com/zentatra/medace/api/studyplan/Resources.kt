/*
 * Resource totals for a study plan, parsed from snake_case JSON keys.
 */
package com.zentatra.medace.api.studyplan

import com.google.gson.annotations.SerializedName

/**
 * vid is a bare number whose unit arrives separately in vidUnit.
 */
data class Resources(
    @SerializedName("mcq") val mcq: Int,
    @SerializedName("note") val note: Int,
    @SerializedName("sch_days") val schDays: Int,
    @SerializedName("vid") val vid: Int,
    @SerializedName("vid_unit") val vidUnit: String
)
