package com.zentatra.medace.api.tpCreateShortCut

import ye.SerializedName

/**
 * Request body holding the course ids to act on, sent as course_ids.
 */
data class CreateDeleteShortCutRequest(
    @SerializedName("course_ids")
    val courseIds:List<String>
)
