/*
 * Bookmark total read from the key total; it defaults to zero.
 */
package com.zentatra.medace.api.bookmark

import com.google.gson.annotations.SerializedName

data class GetBookmarkCountResponse constructor(
    @SerializedName(value = "total")
    val total: Int = 0
)
