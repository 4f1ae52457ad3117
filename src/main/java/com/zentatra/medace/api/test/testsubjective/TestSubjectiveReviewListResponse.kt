/*
 * Gson model for a page of subjective review results: counts of questions by status, plus the
 * questions themselves.
 */
package com.zentatra.medace.api.test.testsubjective

import com.google.gson.annotations.SerializedName

/**
 * nextOffset, read from next_offset, is the only nullable field here.
 */
data class TestSubjectiveReviewListResponse(
    val all: Int,
    val answered: Int,
    val correct: Int,
    @SerializedName("correct_guess")
    val correctGuess: Int,
    val guess: Int,
    val incorrect: Int,
    @SerializedName("marked_view")
    val markedView: Int,
    @SerializedName("next_offset")
    val nextOffset: Int?,
    @SerializedName("not_visited")
    val notVisited: Int,
    val questions: List<QuestionSubjectiveList>,
    val size: Int,
    val skip: Int,
    val total: Int
)
