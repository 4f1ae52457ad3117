/*
 * Gson model for a resumable learning item that names its course, topic, block and bookmark, and
 * derives an image URL and an HTML view URL from its fields.
 */
package com.zentatra.medace.api.home

import com.google.gson.annotations.SerializedName

data class HomeResumeItem(
    @SerializedName("course")
    var course: String,
    @SerializedName("course_id")
    var courseId: String?,
    @SerializedName("subsection")
    var subsection: String?,
    @SerializedName("topic")
    var topic: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("block")
    var block: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("imgSvg")
    var imgSvg: String,
    @SerializedName("bookmarkid")
    var bookmarkId: String?,
    @SerializedName("seq_id")
    var seqId: String?,
    @SerializedName("code")
    var code: String?,
) {
    val imgUrl: String
        get() = "https://cdn.example/${this.imgSvg}"

    /**
     * Places the block value in the path and appends a fixed set of query parameters.
     */
    val htmlUrl: String
        get() = "https://app.example/xblock/${this.block}?show_title=0&recheck_access=1&view=student_view"
}
