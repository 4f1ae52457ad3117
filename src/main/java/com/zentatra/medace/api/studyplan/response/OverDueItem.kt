package com.zentatra.medace.api.studyplan.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are non-null. date is a Long, and topics may still be empty.
 */
data class OverDueItem(
    @c_2("date")
    val date: Long,
    @c_2("topics")
    val topics: List<Topic>
)
