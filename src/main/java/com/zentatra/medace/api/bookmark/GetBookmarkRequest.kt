package com.zentatra.medace.api.bookmark

import com.google.gson.annotations.SerializedName as c_2

/**
 * Offset and pageSize have no defaults; courseId is the only nullable field.
 */
data class GetBookmarkRequest constructor(

        @c_2(value = "course_id")
        val courseId: String?,
        @c_2(value = "type")
        val type: String,
        @c_2(value = "section")
        val section: String,
        @c_2(value = "code")
        val code: List<String>,
        @c_2(value = "offset")
        val offset: Int,
        @c_2(value = "page_size")
        val pageSize: Int
)
