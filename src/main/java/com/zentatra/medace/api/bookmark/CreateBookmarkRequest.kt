/*
 * Request body for creating a bookmark; each property maps to a snake_case JSON key through
 * SerializedName, except productCode, which keeps its camelCase name.
 */
package com.zentatra.medace.api.bookmark

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a caller sets only the fields that apply to the
 * bookmark being created.
 */
data class CreateBookmarkRequest constructor(

        @SerializedName(value = "block_id")
        val blockId: String? = null,
        @SerializedName(value = "id")
        val id: String? = null,
        @SerializedName(value = "type")
        val type: String? = null,
        @SerializedName(value = "course_id")
        val courseId: String? = null,
        @SerializedName(value = "pblock_id")
        val pBlockId: String? = null,
        @SerializedName(value = "category")
        val category: String? = null,
        @SerializedName(value = "sblock_id")
        val sblockId: String? = null,
        @SerializedName(value = "video_id")
        val videoId: String? = null,
        @SerializedName(value = "productCode")
        val productCode: String? = null,
        @SerializedName(value = "section")
        val section: String? = null
)
