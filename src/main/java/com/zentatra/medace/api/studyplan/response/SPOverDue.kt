package com.zentatra.medace.api.studyplan.response

import com.zentatra.medace.api.studyplan.contents.StudyPlanOverDueTopicContents

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only date has a c_2 key; topicsContent has none.
 */
data class SPOverDue(
    @c_2("date")
    val date: Long,
    val topicsContent: List<StudyPlanOverDueTopicContents>
)
