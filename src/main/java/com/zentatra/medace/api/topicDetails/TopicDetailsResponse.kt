/*
 * Gson target for the whole reply: courseId, name, img, a Metric of counts and the Detail list.
 * The JSON key _id fills id.
 */
package com.zentatra.medace.api.topicDetails

import com.google.gson.annotations.SerializedName

data class TopicDetailsResponse(
        @SerializedName("courseId")
        val courseId: String,
        @SerializedName("detail")
        val detail: List<Detail>,
        @SerializedName("_id")
        val id: String,
        @SerializedName("img")
        val img: String,
        @SerializedName("metric")
        val metric: Metric,
        @SerializedName("name")
        val name: String
)
