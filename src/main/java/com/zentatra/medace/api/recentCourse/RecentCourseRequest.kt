/*
 * Gson request body sending one course identifier under the key course_id.
 */
package com.zentatra.medace.api.recentCourse

import com.google.gson.annotations.SerializedName

data class RecentCourseRequest(
    @SerializedName("course_id")
    val courseId: String
)
