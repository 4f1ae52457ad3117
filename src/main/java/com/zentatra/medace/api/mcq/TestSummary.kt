/*
 * Holds a test attempt's summary as Gson reads it from JSON: answer counts, guess figures, timing,
 * score and paging values, along with one page of per-question results in results.
 */
package com.zentatra.medace.api.mcq

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to its JSON key by SerializedName, so a Kotlin property can be renamed
 * without changing the wire format, but editing an annotation string does change it; nextOffset
 * and communityAverage are the only nullable properties.
 */
data class TestSummary(
    @SerializedName("title")
    var title: String,
    @SerializedName("all")
    var all: Int,
    @SerializedName("noteCnt")
    var noteCnt: Int,
    @SerializedName("bmkCnt")
    var bmkCnt: Int,
    @SerializedName("feedbackCnt")
    var feedbackCnt: Int,
    @SerializedName("correct")
    var correct: Int,
    @SerializedName("incorrect")
    var incorrect: Int,
    @SerializedName("skip")
    var skip: Int,
    @SerializedName("marked_view")
    var markedView: Int,
    @SerializedName("guess")
    var guess: Int,
    @SerializedName("correct_guess")
    var correctGuess: Int,
    @SerializedName("guess_pct")
    var guessPct: Double,
    @SerializedName("total")
    var total: Int,
    @SerializedName("next_offset")
    val nextOffset: Int?,
    @SerializedName("size")
    var size: Int,
    @SerializedName("previous")
    var previous: Int,
    @SerializedName("start_date")
    var startDate: Int,
    @SerializedName("end_date")
    var endDate: Long,
    @SerializedName("timeTaken")
    val timeTaken: Int,
    @SerializedName("answered")
    val answered: Int,
    @SerializedName("community_average")
    val communityAverage: Double? = null,
    @SerializedName("yourScore")
    var yourScore: Double,
    @SerializedName("not_visited")
    var notVisited: Int,
    @SerializedName("results")
    var results: List<TestResult>
)
