/*
 * One page of dissections with its size; nextoffset is nullable, so callers must handle null
 * before requesting a further page.
 */
package com.zentatra.medace.api.dissection

import com.zentatra.medace.model.Dissection
import com.google.gson.annotations.SerializedName

data class DissectionResponse(
        @SerializedName("data")
        val data: List<Dissection>,
        @SerializedName("nextoffset")
        val nextoffset: Int?,
        @SerializedName("size")
        val size: Int
)
