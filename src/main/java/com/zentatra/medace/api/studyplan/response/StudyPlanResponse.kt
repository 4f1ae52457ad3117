/*
 * Wraps the study plan list, which Gson reads from "studyplan" or "studyplans".
 */
package com.zentatra.medace.api.studyplan.response

import com.google.gson.annotations.SerializedName

data class StudyPlanResponse (
    @SerializedName(value = "studyplan", alternate = ["studyplans"])
    val studyplan: List<Studyplan>
)
