package com.zentatra.medace.api.dissection

import com.zentatra.medace.model.Dissection
import com.google.gson.annotations.SerializedName as c_2

/**
 * Callers must handle a null nextoffset; size is a separate field, not computed from data.
 */
data class DissectionResponse(
        @c_2("data")
        val data: List<Dissection>,
        @c_2("nextoffset")
        val nextoffset: Int?,
        @c_2("size")
        val size: Int
)
