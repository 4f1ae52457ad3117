/*
 * Paged bookmark query that filters by course, type, section and a list of codes.
 */
package com.zentatra.medace.api.bookmark

import com.google.gson.annotations.SerializedName

/**
 * Only courseId may be null; offset and pageSize select which slice of the results is returned.
 */
data class GetBookmarkRequest constructor(

        @SerializedName(value = "course_id")
        val courseId: String?,
        @SerializedName(value = "type")
        val type: String,
        @SerializedName(value = "section")
        val section: String,
        @SerializedName(value = "code")
        val code: List<String>,
        @SerializedName(value = "offset")
        val offset: Int,
        @SerializedName(value = "page_size")
        val pageSize: Int
)
