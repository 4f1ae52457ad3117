package com.zentatra.medace.api.mcq

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is read-only and non-null, with no defaults.
 */
data class TestSummaryRequest(
    @c_2("seq_id") val seqId: String,
    @c_2("block_id") val blockId: String,
    @c_2("mode") val mode: String,
    @c_2("ques_type") val quesType: String,
    @c_2("offset") val page: Int,
    @c_2("page_size") val pageSize: Int
)
