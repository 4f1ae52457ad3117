/*
 * One page of bookmarks, plus a nullable next offset and a size; bmks starts as an empty list.
 */
package com.zentatra.medace.api.bookmark

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class GetBookmarkResponse constructor(
    @SerializedName(value = "bmks")
    val bmks: ArrayList<Bookmark> = ArrayList(),
    @SerializedName(value = "nextoffset")
    val nextoffset: Int?,
    @SerializedName(value = "size")
    val size: Int
)
