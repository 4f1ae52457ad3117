/*
 * Request body carrying only a block id, sent under the JSON key block_id.
 */
package com.zentatra.medace.api.mcq

import com.google.gson.annotations.SerializedName

data class TopRanksRequest(
    @SerializedName("block_id") val blockId: String
)
