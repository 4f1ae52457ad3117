/*
 * Holds a feeling id and a post id, read from "feel_id" and "post_id".
 */
package com.zentatra.medace.api.belrito

import com.google.gson.annotations.SerializedName as JsonKey

data class TpFeelingUpdateResponse(
    @JsonKey("feel_id")
    val feelId: String,
    @JsonKey("post_id")
    val postId: String
)
