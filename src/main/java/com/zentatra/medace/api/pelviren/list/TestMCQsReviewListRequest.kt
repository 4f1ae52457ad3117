/*
 * Request body for a paged review list of test MCQs. Gson sends offset and page_size, and
 * postSubmit defaults to false.
 */
package com.zentatra.medace.api.pelviren.list

import com.google.gson.annotations.SerializedName

data class TestMCQsReviewListRequest(
    @SerializedName("block_id") val blockId: String,
    val code: String,
    @SerializedName("seq_id") val seqId: String,
    @SerializedName("offset") val offSet: Int,
    @SerializedName("page_size") val pageSize: Int,
    @SerializedName("post_submit") val postSubmit: Boolean = false,
)
