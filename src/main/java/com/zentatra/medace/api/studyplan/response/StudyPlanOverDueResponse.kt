package com.zentatra.medace.api.studyplan.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * The property is overdueList, but its c_2 key is "list".
 */
data class StudyPlanOverDueResponse(
    @c_2("list") val overdueList: List<OverDueItem>
)
