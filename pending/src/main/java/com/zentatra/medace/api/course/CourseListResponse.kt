package com.zentatra.medace.api.course

import ye.SerializedName

/**
 * "courses" may be absent or null in the response, so callers must handle null.
 */
data class CourseListResponse(
    @SerializedName("courses")
    val coursesList: List<CourseItem>?
)
