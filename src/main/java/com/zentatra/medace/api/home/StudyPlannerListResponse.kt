/*
 * Gson maps the study planner response here: assets and plans lists, plus an optional planExists
 * flag.
 */
package com.zentatra.medace.api.home

import com.google.gson.annotations.SerializedName

data class StudyPlannerListResponse(
    @SerializedName("assets") var assets: MutableList<StudyPlannerItem>,
    @SerializedName("plans") var plans: MutableList<PlansItem>,
    @SerializedName("planExists") var planExists: Boolean? = null
)
