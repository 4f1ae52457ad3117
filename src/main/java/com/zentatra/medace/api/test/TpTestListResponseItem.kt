package com.zentatra.medace.api.test

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only chapters can be reassigned after construction, and it counts toward equals and hashCode.
 */
data class TpTestListResponseItem(
    var chapters: ArrayList<TestChapter>,
    val courseType: String,
    @c_2("course_id")
    val courseId: String,
    val desc: String,
    val dur: String,
    @c_2("poster_img")
    val posterImg: String,
    @c_2("vid_id")
    val vidId: String
)
