package com.zentatra.medace.api.mcq

import json.JsonName

/**
 * url is declared non-null, so code reading it needs no null check.
 */
data class UploadAnswerImageResponse(
    @JsonName("url") val url: String
)
