/*
 * Request body that names the question to review by block, sequence and parent block ids, with
 * Gson mapping each to a snake_case key.
 */
package com.zentatra.medace.api.pelviren.question

import com.google.gson.annotations.SerializedName

/**
 * postSubmit is sent as false when callers leave it out.
 */
data class TestQuestionReviewRequest(
    @SerializedName("block_id")
    val blockId: String,
    @SerializedName("seq_id")
    val seqId: String,
    @SerializedName("pblock_id")
    val pblockId: String,
    @SerializedName("post_submit")
    val postSubmit: Boolean = false,
)
