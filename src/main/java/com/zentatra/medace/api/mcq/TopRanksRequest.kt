package com.zentatra.medace.api.mcq

import com.google.gson.annotations.SerializedName as c_2

/**
 * Equality and hashCode depend on blockId alone, the only property.
 */
data class TopRanksRequest(
    @c_2("block_id") val blockId: String
)
