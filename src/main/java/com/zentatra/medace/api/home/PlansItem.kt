/*
 * Maps one plan entry from JSON through Gson; any of its three fields may be null.
 */
package com.zentatra.medace.api.home

import com.google.gson.annotations.SerializedName

data class PlansItem(
    @field:SerializedName("id") var id: String?,
    @field:SerializedName("title") var title: String?,
    @field:SerializedName("course_id") var courseId: String?
)
