package com.zentatra.medace.api.home

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only nextoffset is nullable; data and size are always required.
 */
data class ViewAllResponse(
    @c_2("data")
    val `data`: List<ViewAllData>,
    @c_2("nextoffset")
    val nextoffset: Int?,
    @c_2("size")
    val size: Int
)
