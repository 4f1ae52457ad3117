/*
 * Gson decodes a leaderboard reply into this class by the annotated JSON keys, and the caller's
 * own score and rank may be null.
 */
package com.zentatra.medace.api.mcq

import com.google.gson.annotations.SerializedName as JsonName

data class TopRanksResponse(
    @JsonName("ranks") val ranks: List<RanksItem>,
    @JsonName("guess_dict") val guessDict: List<Any>,
    @JsonName("community_average") val communityAverage: Double,
    @JsonName("my_score") val myScore: Int? = null,
    @JsonName("my_rank") val myRank: Int? = null,
)
