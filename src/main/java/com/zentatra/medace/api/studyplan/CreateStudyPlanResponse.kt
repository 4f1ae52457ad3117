/*
 * Response carrying only the server's "success" flag for plan creation.
 */
package com.zentatra.medace.api.studyplan

import com.google.gson.annotations.SerializedName

data class CreateStudyPlanResponse(
         @SerializedName("success") val success: Boolean
)
