/*
 * Response wrapper holding the course list, which may be null.
 */
package com.zentatra.medace.api.course

import com.google.gson.annotations.SerializedName

data class CourseListResponse(
    @SerializedName("courses")
    val coursesList: List<CourseItem>?
)
