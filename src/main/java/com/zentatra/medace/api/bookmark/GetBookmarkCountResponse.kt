package com.zentatra.medace.api.bookmark

import com.google.gson.annotations.SerializedName as c_2

/**
 * Total defaults to 0 when constructed without a value.
 */
data class GetBookmarkCountResponse constructor(
    @c_2(value = "total")
    val total: Int = 0
)
