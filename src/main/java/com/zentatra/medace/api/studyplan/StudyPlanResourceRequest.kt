/*
 * Request body selecting plan resources by categories, chapters and course, with daily study
 * hours.
 */
package com.zentatra.medace.api.studyplan

import com.google.gson.annotations.SerializedName

/**
 * startDate alone is a nullable var, so callers can fill it in after building the request.
 */
data class StudyPlanResourceRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("cats")
    val cats: List<String>,
    @SerializedName("chapters")
    val chapters: List<String>,
    @SerializedName("course_id")
    val courseId: String,
    @SerializedName("start_date")
    var startDate: Long?,
    @SerializedName("study_hrs")
    val studyHrs: Int
)
