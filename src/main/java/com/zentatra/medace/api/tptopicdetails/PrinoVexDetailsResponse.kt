/*
 * Gson model of a topic details response: optional MUST, NICE and MAY topic groups, plus the
 * course id and a Speedo value.
 */
package com.zentatra.medace.api.tptopicdetails

import com.google.gson.annotations.SerializedName
import com.zentatra.medace.api.subjectDetails.Speedo

data class PrinoVexDetailsResponse(
    @SerializedName("MUST")
    val must: TopicModel? = null,
    @SerializedName("NICE")
    val nice: TopicModel? = null,
    @SerializedName("MAY")
    val may: TopicModel? = null,
    @SerializedName("course_id")
    val courseId: String,
    @SerializedName("speedo")
    val speedo: Speedo
)
