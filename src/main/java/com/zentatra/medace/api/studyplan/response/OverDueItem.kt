/*
 * Holds a Long date and a non-null topics list parsed by Gson; it is not Parcelable.
 */
package com.zentatra.medace.api.studyplan.response

import com.google.gson.annotations.SerializedName

data class OverDueItem(
    @SerializedName("date")
    val date: Long,
    @SerializedName("topics")
    val topics: List<Topic>
)
