/*
 * Reply to a bookmark creation, with identifiers under the keys bmk_id and id.
 */
package com.zentatra.medace.api.bookmark

import com.google.gson.annotations.SerializedName

data class CreateBookmarkResponse(
    @SerializedName(value = "bmk_id")
    val bmkId: String,
    @SerializedName(value = "id")
    val id: String
)
