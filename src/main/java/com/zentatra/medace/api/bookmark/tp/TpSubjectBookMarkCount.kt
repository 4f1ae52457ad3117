/*
 * Gson-mapped bookmark total for one titled subject, identified by its course_id.
 */
package com.zentatra.medace.api.bookmark.tp

import com.google.gson.annotations.SerializedName

data class TpSubjectBookMarkCount(
        @SerializedName("total") val total: Int,
        @SerializedName("title") val title: String,
        @SerializedName("course_id") val courseId: String
)
