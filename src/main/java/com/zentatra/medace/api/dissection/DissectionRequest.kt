/*
 * Request for one page of a region's dissections: offset says where to start, pageSize (sent as
 * page_size) how many.
 */
package com.zentatra.medace.api.dissection

import com.google.gson.annotations.SerializedName

data class DissectionRequest(
        @SerializedName("region")
        val region: String,
        @SerializedName("offset")
        val offset: Int,
        @SerializedName("page_size")
        val pageSize: Int
)
