package com.zentatra.medace.api.studyplan.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps the single studyplan object, which is declared non-null.
 */
data class DraftStudyPlanResponse(
    @c_2("studyplan")
    val studyplan: Studyplan
)
