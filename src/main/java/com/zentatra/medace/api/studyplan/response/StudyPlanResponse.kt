package com.zentatra.medace.api.studyplan.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Either "studyplan" or the alternate "studyplans" fills this list.
 */
data class StudyPlanResponse (
    @c_2(value = "studyplan", alternate = ["studyplans"])
    val studyplan: List<Studyplan>
)
