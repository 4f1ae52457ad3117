/*
 * Gson writes these three strings under the JSON keys seq_id, block_id and mode.
 */
package com.zentatra.medace.api.mcq

import com.google.gson.annotations.SerializedName

data class TestStartRequest (
    @SerializedName("seq_id")
    val seqId: String,
    @SerializedName("block_id")
    val blockId: String,
    @SerializedName("mode")
    val mode: String
)
