/*
 * Request body that sets dates for one plan id across three optional tiers, MAY, MUST and NICE.
 */
package com.zentatra.medace.api.studyplan

import com.google.gson.annotations.SerializedName
import com.zentatra.medace.api.studyplan.response.MAY
import com.zentatra.medace.api.studyplan.response.MUST
import com.zentatra.medace.api.studyplan.response.NICE

/**
 * Each tier may be null; under Gson's default settings a null field is left out of the JSON.
 */
data class SetDateRequest(
    @SerializedName("id") val id:String,
    @SerializedName("MAY") val mAY:MAY?,
    @SerializedName("MUST") val mUST:MUST?,
    @SerializedName("NICE") val nICE:NICE?
)
