/*
 * Request body asking for one page of bookmarks of a given type in a course, optionally narrowed
 * by category and chapter.
 */
package com.zentatra.medace.api.bookmark.tp

import com.google.gson.annotations.SerializedName

data class TpBookmarkListRequest(
 @SerializedName("type") val  type: String,
 @SerializedName("course_id") val courseId: String,
 @SerializedName("category") val category: String? = null,
 @SerializedName("chapter") val chapter: String? = null,
 @SerializedName("offset") val offset: Int,
 @SerializedName("page_size") val pageSize: Int
)
