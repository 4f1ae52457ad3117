/*
 * Gson-mapped page of bookmark items plus chapter names; nextoffset is nullable, so a missing key
 * reads as null.
 */
package com.zentatra.medace.api.bookmark.tp

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class TpBookmarkListResponse(
        @SerializedName("bmks") val bmks:ArrayList<TpBookmarkItem>,
        @SerializedName("nextoffset") val nextoffset: Int? = null,
        @SerializedName("size") val size: Int,
        @SerializedName("chapterList") val chapterList: ArrayList<String>
)
