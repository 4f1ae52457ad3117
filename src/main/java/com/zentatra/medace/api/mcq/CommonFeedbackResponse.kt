/*
 * Gson response holding a single transactionId string, read from a camelCase key.
 */
package com.zentatra.medace.api.mcq

import com.google.gson.annotations.SerializedName

data class CommonFeedbackResponse(

    @field:SerializedName("transactionId")
    val transactionId: String
)
