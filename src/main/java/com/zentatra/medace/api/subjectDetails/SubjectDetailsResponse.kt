package com.zentatra.medace.api.subjectDetails

import com.google.gson.annotations.SerializedName as c_2

/**
 * Not Parcelable, unlike its Chapters; metadata is OverviewMetadata, not TopicMetadata.
 */
data class SubjectDetailsResponse(
    @c_2("metadata") var metadata : OverviewMetadata,
    @c_2("course_id") var courseId : String,
    @c_2("desc") var desc : String,
    @c_2("vid_id") var vidId : String,
    @c_2("dur") var dur : String,
    @c_2("poster_img") var posterImg : String,
    @c_2("chapters") var chapters: List<Chapters>,
)
