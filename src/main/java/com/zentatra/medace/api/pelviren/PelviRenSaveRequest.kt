/*
 * Request body that saves an answer for one problem block in a course, with three Boolean flags
 * sent as is_guessed, is_marked_view and is_skip.
 */
package com.zentatra.medace.api.pelviren

import com.google.gson.annotations.SerializedName

data class PelviRenSaveRequest(
    val answer: String,
    @SerializedName("course_id")
    val courseId: String,
    @SerializedName("is_guessed")
    val isGuessed: Boolean,
    @SerializedName("is_marked_view")
    val isMarkedView: Boolean,
    @SerializedName("is_skip")
    val isSkip: Boolean,
    @SerializedName("pblock_id")
    val pblockId: String
)
