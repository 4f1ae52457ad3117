package com.zentatra.medace.api.pelviren.list

import com.google.gson.annotations.SerializedName as c_2

/**
 * offSet and pageSize select the page. postSubmit is false unless given.
 */
data class TestMCQsReviewListRequest(
    @c_2("block_id") val blockId: String,
    val code: String,
    @c_2("seq_id") val seqId: String,
    @c_2("offset") val offSet: Int,
    @c_2("page_size") val pageSize: Int,
    @c_2("post_submit") val postSubmit: Boolean = false,
)
