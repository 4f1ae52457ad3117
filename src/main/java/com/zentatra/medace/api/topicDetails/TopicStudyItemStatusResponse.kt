/*
 * Gson maps the JSON key topics_block_status onto a list of per-block completion entries.
 */
package com.zentatra.medace.api.topicDetails

import com.google.gson.annotations.SerializedName

data class TopicStudyItemStatusResponse(
    @SerializedName("topics_block_status")
    val topicsBlockStatus: List<TopicsBlockStatus>
)
