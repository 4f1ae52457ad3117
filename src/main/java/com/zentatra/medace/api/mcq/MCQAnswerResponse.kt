/*
 * Gson response with a transaction id and one Float for each of four options, read from keys opt_1
 * to opt_4.
 */
package com.zentatra.medace.api.mcq

import com.google.gson.annotations.SerializedName

@Suppress("PropertyName")
data class MCQAnswerResponse(
    @field:SerializedName("MCQ_transactionId")
    val mcqTransactionId: String,
    @field:SerializedName("opt_1")
    val optOne:Float,
    @field:SerializedName("opt_2")
    val optTwo: Float,
    @field:SerializedName("opt_3")
    val optThree: Float,
    @field:SerializedName("opt_4")
    val optFour: Float,
)
