/*
 * Wraps the single Studyplan object that Gson reads from the studyplan key.
 */
package com.zentatra.medace.api.studyplan.response

import com.google.gson.annotations.SerializedName

data class DraftStudyPlanResponse(
    @SerializedName("studyplan")
    val studyplan: Studyplan
)
