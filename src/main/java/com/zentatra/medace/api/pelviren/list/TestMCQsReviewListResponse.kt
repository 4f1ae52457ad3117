/*
 * Models the paged review-list response that Gson fills in: one page of questions, plus counts by
 * answer status and totals for bookmarks, notes and feedback. Snake_case keys are mapped through
 * @SerializedName, and the other property names must match the JSON keys exactly. nextOffset is
 * the only nullable field.
 */
package com.zentatra.medace.api.pelviren.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelize writes the Parcel code from these properties, so QuestionList must be parcelable too.
 */
@Parcelize
data class TestMCQsReviewListResponse(
    val bmkCnt: Int,
    val feedbackCnt: Int,
    @SerializedName("next_offset")
    val nextOffset: Int?,
    val noteCnt: Int,
    val questions: List<QuestionList>,
    val size: Int,
    val total: Int,
    val all: Int,
    val correct: Int,
    val incorrect: Int,
    val skip: Int,
    @SerializedName("marked_view")
    val markedView: Int,
    @SerializedName("not_visited")
    val notVisited: Int,
    val answered: Int,
    val guess: Int,
): Parcelable
