/*
 * Gson model for a response whose "subs" array becomes a list of Sub.
 */
package com.zentatra.medace.api.studyplan

import com.google.gson.annotations.SerializedName

data class StudyPlanSubjectsListResponse (
   @SerializedName("subs") val subs : List<Sub>
)
