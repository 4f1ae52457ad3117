/*
 * Holds one study planner entry that Gson maps from the snake_case JSON keys in the annotations,
 * with start and end as Long values and dur paired with the unit string in durUnit.
 */
package com.zentatra.medace.api.home

import com.google.gson.annotations.SerializedName

data class StudyPlannerItem(
    @SerializedName("seq_id")
    var seqId: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("chapter")
    var chapter: String?,
    @SerializedName("subject")
    var subject: String?,
    @SerializedName("count")
    var count: Int?,
    @SerializedName("dur")
    var dur: Int?,
    @SerializedName("dur_unit")
    var durUnit: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("cat")
    var cat: String?,
    @SerializedName("start")
    var start: Long?,
    @SerializedName("end")
    var end: Long?,
    @SerializedName("is_overdue")
    var isOverdue: Boolean,
)
