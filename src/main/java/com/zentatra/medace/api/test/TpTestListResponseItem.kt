/*
 * Gson model for one test list entry; each @SerializedName maps a snake_case JSON key onto a
 * camelCase property.
 */
package com.zentatra.medace.api.test

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Only chapters is var, so it alone can be reassigned after parsing.
 */
data class TpTestListResponseItem(
    var chapters: ArrayList<TestChapter>,
    val courseType: String,
    @SerializedName("course_id")
    val courseId: String,
    val desc: String,
    val dur: String,
    @SerializedName("poster_img")
    val posterImg: String,
    @SerializedName("vid_id")
    val vidId: String
)
