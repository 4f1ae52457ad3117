/*
 * Gson model for the per-hit card metadata. Most fields are nullable, so they hold null when their
 * key is absent. Two fields also accept older or alternate key names.
 */
package com.zentatra.medace.api.search

import com.google.gson.annotations.SerializedName

data class BSSearchMetadata(
    @SerializedName(value = "mentors_img", alternate = ["poster_img"])
    val mentorsImg: String?,
    @SerializedName(value = "about", alternate = ["description"])
    val about: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("topic")
    val topic: String?,
    @SerializedName("conf_ref")
    val confRef: String?,
    @SerializedName("recommended")
    val recommended: String?,
    @SerializedName("mentors_name")
    val mentorsName: String?,
    @SerializedName("mentors_qual")
    val mentorsQual: String?,
    @SerializedName("mentors_spec")
    val mentorsSpec: String?,
    @SerializedName("objs")
    val objs: String?,
    @SerializedName("mentors")
    val mentors: String?,
    @SerializedName("s_time")
    val startTime: Long?,
    @SerializedName("e_time")
    val endTime: Long?,
    @SerializedName("dur")
    val dur: String?,
    @SerializedName("sub")
    val sub: String?,
    @SerializedName("course_id")
    val courseId: String?,
    @SerializedName("card_type")
    val cardType: String,
    @SerializedName("imgPdf")
    val imgPdf: String?,
    @SerializedName("imgSvg")
    val imgSvg: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("bmk_id")
    var bmkId: String? = null,
    @SerializedName("frame_width")
    val frameWidth: Int?,
    @SerializedName("frame_height")
    val frameHeight: Int?,
    @SerializedName("icon_type")
    val iconType: String?,
    @SerializedName("icon_path")
    val iconPath: String?,
    @SerializedName("video_id")
    val videoId: Long?,
    @SerializedName("region")
    val region: String?
) {

    // Built from imgSvg, not from the parent result's img. A null imgSvg puts the literal text
    // null into the URL.
    val imageUrl: String get() = "https://cdn.learning-platform.example/$imgSvg"

}
