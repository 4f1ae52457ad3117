package com.zentatra.medace.api.studyplan.response

import com.google.gson.annotations.SerializedName

/**
 * The property is overdueList, but its SerializedName key is "list".
 */
data class StudyPlanOverDueResponse(
    @SerializedName("list") val overdueList: List<OverDueItem>
)
