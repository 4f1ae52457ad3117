/*
 * Request body whose course_ids list Gson writes out as JSON.
 */
package com.zentatra.medace.api.tpCreateShortCut

import com.google.gson.annotations.SerializedName

data class CreateDeleteShortCutRequest(
    @SerializedName("course_ids")
    val courseIds:List<String>
)
