/*
 * Gson response that wraps the todaysMCQ list of MCQS, which may be null, so readers must check it
 * before use.
 */
package com.zentatra.medace.api.mcq

import com.google.gson.annotations.SerializedName
import com.zentatra.medace.api.home.MCQS

data class MCQResponse(
    @field:SerializedName("todaysMCQ")
    var todayMCQ: List<MCQS>?
)
