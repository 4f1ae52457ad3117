package com.zentatra.medace.api.bookmark

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only nextoffset is nullable; bmks defaults to an empty mutable list.
 */
data class GetBookmarkResponse constructor(
    @c_2(value = "bmks")
    val bmks: ArrayList<Bookmark> = ArrayList(),
    @c_2(value = "nextoffset")
    val nextoffset: Int?,
    @c_2(value = "size")
    val size: Int
)
