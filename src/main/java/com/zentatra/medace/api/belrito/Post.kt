/*
 * Holds one post parsed by Gson, with each annotated field mapped to its JSON key; the var fields,
 * such as feeling and bmkId, can change after parsing, and both getters rebuild their strings on
 * every read.
 */
package com.zentatra.medace.api.belrito

import com.google.gson.annotations.SerializedName as JsonKey

data class Post(
    @JsonKey("assets")
    val assets: List<Asset>,
    @JsonKey("desc")
    val desc: String,
    @JsonKey("end_date")
    val endDate: Long,
    @JsonKey("_id")
    val id: String,
    @JsonKey("post_by")
    val postBy: String,
    @JsonKey("publish_time")
    val publishTime: Long,
    @JsonKey("start_date")
    val startDate: Long,
    @JsonKey("subject")
    val subject: String,
    @JsonKey("subtopic")
    val subtopic: String,
    @JsonKey("topic")
    val topic: String,
    @JsonKey("type")
    val type: String,
    @JsonKey("username")
    var username: String,
    @JsonKey("__v")
    val v: Int,
    @JsonKey("feeling")
    var feeling: Int? = null,
    @JsonKey("bmk_id")
    var bmkId: String? = null,
    @JsonKey("icon")
    var icon: Icon? = null,
    var facultyPath: String? = null
) {
    val facultyImage: String
        get() = "https://cdn.example/${facultyPath}"

    /**
     * For topic "A" and subtopic "B" this yields "A_B".
     */
    val topicSubTopic: String
        get() = "${topic}_$subtopic"
}
