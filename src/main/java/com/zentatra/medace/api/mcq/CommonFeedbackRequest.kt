/*
 * Feedback request body that carries a block id, an MCQ id, a video id, a rating, an issue, a
 * message and a type.
 */
package com.zentatra.medace.api.mcq

import com.google.gson.annotations.SerializedName

/**
 * The video id is a Long and the other two ids are strings.
 */
data class CommonFeedbackRequest(
    @field:SerializedName("sblock_id")
    val sblockId: String,
    @field:SerializedName("issue")
    val issue: String,
    @field:SerializedName("mcq_id")
    val mcqId: String,
    @field:SerializedName("rating")
    val rating: Int,
    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("type")
    val type: String,
    @field:SerializedName("video_id")
    val videoId: Long
)
