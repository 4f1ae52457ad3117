package com.zentatra.medace.api.studyplan.response

import com.zentatra.medace.api.studyplan.contents.StudyPlanOverDueTopicContents

import com.google.gson.annotations.SerializedName

/**
 * Only date has a SerializedName key; topicsContent has none.
 */
data class SPOverDue(
    @SerializedName("date")
    val date: Long,
    val topicsContent: List<StudyPlanOverDueTopicContents>
)
