/*
 * Gson model for one subjective test question, holding its text, answers and status flags; each
 * @SerializedName maps a snake_case JSON key onto a property.
 */
package com.zentatra.medace.api.test.testsubjective

import com.google.gson.annotations.SerializedName

/**
 * Only markedView, userAnswer and bmkId are var and can change after parsing; explanation and
 * bmkId are the only nullable fields.
 */
data class QuestionSubjectiveList(
    val answer: String,
    @SerializedName("correct_answer")
    val correctAnswer: String,
    @SerializedName("display_name")
    val displayName: String,
    val explanation: String?,
    val guess: Boolean,
    @SerializedName("marked_view")
    var markedView: Boolean,
    @SerializedName("not_visited")
    val notVisited: Boolean,
    @SerializedName("pblockid")
    val pblockid: String,
    @SerializedName("qid")
    val qId: Int,
    val questionText: String,
    @SerializedName("question_desc")
    val questionDesc: String,
    val skip: Boolean,
    var userAnswer: String,
    @SerializedName("bmk_id")
    var bmkId: String? = null
)
