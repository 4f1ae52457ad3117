/*
 * Request body sending the chosen course IDs under "course_ids".
 */
package com.zentatra.medace.api.studyplan

import com.google.gson.annotations.SerializedName

data class AddSubjectRequest(
    @SerializedName("course_ids")
    val courseIds: List<String>
)
