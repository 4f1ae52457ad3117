package com.zentatra.medace.api.subscription.requestCallback

import com.google.gson.annotations.SerializedName

/**
 * A support call-back request, also the body the server answers with: the request type
 * ("CALLBACK") and the start and end of the chosen slot.
 */
data class CallBackSupport(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("start_time")
    val startTime: Long? = null,
    @SerializedName("end_time")
    val endTime: Long? = null
)
