package com.zentatra.medace.api.bookmark

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields default to null, so callers set only the keys that apply to a given bookmark.
 */
data class CreateBookmarkRequest constructor(

        @c_2(value = "block_id")
        val blockId: String? = null,
        @c_2(value = "id")
        val id: String? = null,
        @c_2(value = "type")
        val type: String? = null,
        @c_2(value = "course_id")
        val courseId: String? = null,
        @c_2(value = "pblock_id")
        val pBlockId: String? = null,
        @c_2(value = "category")
        val category: String? = null,
        @c_2(value = "sblock_id")
        val sblockId: String? = null,
        @c_2(value = "video_id")
        val videoId: String? = null,
        @c_2(value = "productCode")
        val productCode: String? = null,
        @c_2(value = "section")
        val section: String? = null
)
