package com.zentatra.medace.api.test.testsubjective

import com.google.gson.annotations.SerializedName as c_2

/**
 * nextOffset is the only nullable field, so callers must handle null before using it.
 */
data class TestSubjectiveReviewListResponse(
    val all: Int,
    val answered: Int,
    val correct: Int,
    @c_2("correct_guess")
    val correctGuess: Int,
    val guess: Int,
    val incorrect: Int,
    @c_2("marked_view")
    val markedView: Int,
    @c_2("next_offset")
    val nextOffset: Int?,
    @c_2("not_visited")
    val notVisited: Int,
    val questions: List<QuestionSubjectiveList>,
    val size: Int,
    val skip: Int,
    val total: Int
)
