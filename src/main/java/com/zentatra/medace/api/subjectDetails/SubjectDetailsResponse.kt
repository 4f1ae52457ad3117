/*
 * Top-level Gson reply for a subject: course description and video fields, an OverviewMetadata
 * summary, and the chapter list, each chapter holding its topics.
 */
package com.zentatra.medace.api.subjectDetails

import com.google.gson.annotations.SerializedName

data class SubjectDetailsResponse(
    @SerializedName("metadata") var metadata : OverviewMetadata,
    @SerializedName("course_id") var courseId : String,
    @SerializedName("desc") var desc : String,
    @SerializedName("vid_id") var vidId : String,
    @SerializedName("dur") var dur : String,
    @SerializedName("poster_img") var posterImg : String,
    @SerializedName("chapters") var chapters: List<Chapters>,
)
