/*
 * Request body for a review grid; blockId and seqId are sent as block_id and seq_id.
 */
package com.zentatra.medace.api.pelviren.grid

import com.google.gson.annotations.SerializedName

data class TestMCQsReviewGridRequest(
    @SerializedName("block_id")val blockId: String,
    val code: String,
    @SerializedName("seq_id")val seqId: String,
)
