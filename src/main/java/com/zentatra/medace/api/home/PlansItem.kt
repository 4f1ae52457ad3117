package com.zentatra.medace.api.home

import com.google.gson.annotations.SerializedName as c_2

/**
 * No defaults, so every field must be passed, though each may be null.
 */
data class PlansItem(
    @field:c_2("id") var id: String?,
    @field:c_2("title") var title: String?,
    @field:c_2("course_id") var courseId: String?
)
