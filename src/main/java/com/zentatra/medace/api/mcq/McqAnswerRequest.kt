/*
 * Request body that pairs an MCQ id with the chosen option, and both are sent as strings.
 */
package com.zentatra.medace.api.mcq

import com.google.gson.annotations.SerializedName

@Suppress("PropertyName")
data class McqAnswerRequest(
    @SerializedName("mcq_id")
    val mcqId:String,
    @SerializedName("answered_option")
    val answeredOption: String
)
