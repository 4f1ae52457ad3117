/*
 * Pause request for test MCQs carrying IDs, time spent, offset and page; timeSpent is the only
 * nullable field and defaults to 0L when the caller omits it.
 */
package com.zentatra.medace.api.pelviren

import com.google.gson.annotations.SerializedName

data class TestMCQsPauseRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("pbm_block_id")
    val pbmBlockId: String,
    @SerializedName("seq_id")
    val seqId: String,
    @SerializedName("time_spent")
    val timeSpent: Long? = 0L,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("page")
    val page: Int
)
