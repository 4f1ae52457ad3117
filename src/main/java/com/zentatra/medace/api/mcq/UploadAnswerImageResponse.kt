/*
 * Gson reads the url key of an answer image upload reply here.
 */
package com.zentatra.medace.api.mcq

import com.google.gson.annotations.SerializedName as JsonName

data class UploadAnswerImageResponse(
    @JsonName("url") val url: String
)
