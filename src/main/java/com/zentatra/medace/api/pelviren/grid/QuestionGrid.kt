/*
 * Describes one question in a test review grid as Gson reads it; annotated fields take snake_case
 * JSON keys, while the rest match their property names.
 */
package com.zentatra.medace.api.pelviren.grid

import com.google.gson.annotations.SerializedName

/**
 * bmkId and noteId are the only nullable fields.
 */
data class QuestionGrid(
    val answer: String,
    @SerializedName("bmk_id") val bmkId: String?,
    @SerializedName("correct_answer") val correctAnswer: String,
    @SerializedName("feedback_id") val feedbackId: String,
    @SerializedName("note_id") val noteId: String?,
    @SerializedName("marked_view") val markedView: Boolean,
    @SerializedName("not_visited") val notVisited: Boolean,
    val pblockid: String,
    val qid: Int,
    val skip: Boolean,
    val userAnswer: String,
    val guess: Boolean
)
