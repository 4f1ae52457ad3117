/*
 * Gson-mapped page of posts with a nullable next offset and an integer size.
 */
package com.zentatra.medace.api.belrito

import com.google.gson.annotations.SerializedName

data class BelriToResponse(
    @SerializedName("next_offset") val nextOffset: Int?,
    @SerializedName("posts") val posts: List<Post>,
    @SerializedName("size") val size: Int
)
