package com.zentatra.medace.api.subjectDetails

import com.google.gson.annotations.SerializedName as c_2

/**
 * Same fields as TopicMetadata, but not Parcelable like TopicMetadata.
 */
data class OverviewMetadata(
    @c_2("vid") var vid : Int,
    @c_2("vid_unit") var vidUnit : String,
    @c_2("notes") var notes : Int,
    @c_2("pre") var pre : Int,
    @c_2("post") var post : Int
)
