/*
 * Gson serializes the list under the key topic_ids; it defaults to an empty list.
 */
package com.zentatra.medace.api.topicDetails

import com.google.gson.annotations.SerializedName

data class StudyItemStatusRequest(
    @SerializedName("topic_ids")
    var topicIds: List<String?> = mutableListOf()
)
