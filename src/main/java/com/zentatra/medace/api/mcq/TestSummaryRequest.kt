/*
 * Request body that Gson serialises to ask for one page of a test summary.
 */
package com.zentatra.medace.api.mcq

import com.google.gson.annotations.SerializedName

/**
 * The page property is sent under the JSON key offset, not page.
 */
data class TestSummaryRequest(
    @SerializedName("seq_id") val seqId: String,
    @SerializedName("block_id") val blockId: String,
    @SerializedName("mode") val mode: String,
    @SerializedName("ques_type") val quesType: String,
    @SerializedName("offset") val page: Int,
    @SerializedName("page_size") val pageSize: Int
)
