package com.zentatra.medace.api.pelviren.question

import com.google.gson.annotations.SerializedName as c_2

/**
 * postSubmit defaults to false, so callers that omit it send false.
 */
data class TestQuestionReviewRequest(
    @c_2("block_id")
    val blockId: String,
    @c_2("seq_id")
    val seqId: String,
    @c_2("pblock_id")
    val pblockId: String,
    @c_2("post_submit")
    val postSubmit: Boolean = false,
)
