/*
 * Carries a list of QuestionGrid entries together with count totals, read by Gson; markedView,
 * nextOffset and notVisited take snake_case JSON keys.
 */
package com.zentatra.medace.api.pelviren.grid

import com.google.gson.annotations.SerializedName

/**
 * nextOffset is the only nullable field.
 */
data class TestMCQsReviewGridResponse(
    val all: Int,
    val bmkCnt: Int,
    val correct: Int,
    val feedbackCnt: Int,
    val incorrect: Int,
    @SerializedName("marked_view")
    val markedView: Int,
    @SerializedName("next_offset")
    val nextOffset: Int?,
    @SerializedName("not_visited")
    val notVisited: Int,
    val noteCnt: Int,
    val questions: List<QuestionGrid>,
    val size: Int,
    val skip: Int,
    val total: Int,
    val answered: Int,
    val guess: Int
)
