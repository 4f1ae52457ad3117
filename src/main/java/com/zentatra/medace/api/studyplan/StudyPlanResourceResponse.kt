/*
 * Gson model that maps the JSON "resources" object onto one Resources field.
 */
package com.zentatra.medace.api.studyplan

import com.google.gson.annotations.SerializedName

data class StudyPlanResourceResponse(@SerializedName("resources") val resources : Resources)
