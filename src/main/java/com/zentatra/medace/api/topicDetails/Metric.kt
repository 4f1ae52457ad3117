/*
 * Gson fills these counts from JSON keys with the same names: rcCnt, subTopicCnt and videoCnt.
 */
package com.zentatra.medace.api.topicDetails

import com.google.gson.annotations.SerializedName

data class Metric(
        @SerializedName("rcCnt")
        val rcCnt: Int,
        @SerializedName("subTopicCnt")
        val subTopicCnt: Int,
        @SerializedName("videoCnt")
        val videoCnt: Int
)
