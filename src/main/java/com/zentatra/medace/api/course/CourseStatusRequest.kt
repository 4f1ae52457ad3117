/*
 * Gson request body carrying a list of course ids.
 */
package com.zentatra.medace.api.course

import com.google.gson.annotations.SerializedName

data class CourseStatusRequest(
    @SerializedName("course_ids")
    val courseIds: List<String>
)
