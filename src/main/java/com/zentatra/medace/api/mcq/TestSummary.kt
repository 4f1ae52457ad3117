package com.zentatra.medace.api.mcq

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only nextOffset and communityAverage may be null, and communityAverage alone has a default, so
 * every other property must be passed. The val properties nextOffset, timeTaken, answered and
 * communityAverage cannot be reassigned.
 */
data class TestSummary(
    @c_2("title")
    var title: String,
    @c_2("all")
    var all: Int,
    @c_2("noteCnt")
    var noteCnt: Int,
    @c_2("bmkCnt")
    var bmkCnt: Int,
    @c_2("feedbackCnt")
    var feedbackCnt: Int,
    @c_2("correct")
    var correct: Int,
    @c_2("incorrect")
    var incorrect: Int,
    @c_2("skip")
    var skip: Int,
    @c_2("marked_view")
    var markedView: Int,
    @c_2("guess")
    var guess: Int,
    @c_2("correct_guess")
    var correctGuess: Int,
    @c_2("guess_pct")
    var guessPct: Double,
    @c_2("total")
    var total: Int,
    @c_2("next_offset")
    val nextOffset: Int?,
    @c_2("size")
    var size: Int,
    @c_2("previous")
    var previous: Int,
    @c_2("start_date")
    var startDate: Int,
    @c_2("end_date")
    var endDate: Long,
    @c_2("timeTaken")
    val timeTaken: Int,
    @c_2("answered")
    val answered: Int,
    @c_2("community_average")
    val communityAverage: Double? = null,
    @c_2("yourScore")
    var yourScore: Double,
    @c_2("not_visited")
    var notVisited: Int,
    @c_2("results")
    var results: List<TestResult>
)
