package com.zentatra.medace.api.test.testsubjective

import com.google.gson.annotations.SerializedName as c_2

/**
 * markedView, userAnswer and bmkId can change after construction and count toward equals and
 * hashCode; bmkId defaults to null when omitted.
 */
data class QuestionSubjectiveList(
    val answer: String,
    @c_2("correct_answer")
    val correctAnswer: String,
    @c_2("display_name")
    val displayName: String,
    val explanation: String?,
    val guess: Boolean,
    @c_2("marked_view")
    var markedView: Boolean,
    @c_2("not_visited")
    val notVisited: Boolean,
    @c_2("pblockid")
    val pblockid: String,
    @c_2("qid")
    val qId: Int,
    val questionText: String,
    @c_2("question_desc")
    val questionDesc: String,
    val skip: Boolean,
    var userAnswer: String,
    @c_2("bmk_id")
    var bmkId: String? = null
)
