package com.zentatra.medace.api.dissection

import com.google.gson.annotations.SerializedName as c_2

/**
 * No field has a default, so every request must supply region, offset and pageSize.
 */
data class DissectionRequest(
        @c_2("region")
        val region: String,
        @c_2("offset")
        val offset: Int,
        @c_2("page_size")
        val pageSize: Int
)
