/*
 * Practice answer for one problem block in a course, sent with snake_case ID keys.
 */
package com.zentatra.medace.api.pelviren

import com.google.gson.annotations.SerializedName

data class PracticeAnsSubmitRequest(
    val answer: String,
    @SerializedName("course_id")
    val courseId: String,
    @SerializedName("pblock_id")
    val pblockId: String
)
