/*
 * Pairs a post id with a nullable feeling value under the JSON keys "post_id" and "feeling".
 */
package com.zentatra.medace.api.belrito

import com.google.gson.annotations.SerializedName as JsonKey

data class TpFeelingRequest(@JsonKey("post_id")
                            var postId: String,
                            @JsonKey("feeling")
                            var feeling: Int?)
