/*
 * Gson model of one topic group: its videos, its notes, and a single PYQ and PQB entry.
 */
package com.zentatra.medace.api.tptopicdetails

import com.google.gson.annotations.SerializedName

data class TopicModel(
    @SerializedName("Videos")
    val videos: List<Video>,
    @SerializedName("Notes")
    val notes: List<TopicSubModel>,
    @SerializedName("PYQ")
    val pyq: TopicSubModel,
    @SerializedName("PQB")
    val pqb: TopicSubModel
)
