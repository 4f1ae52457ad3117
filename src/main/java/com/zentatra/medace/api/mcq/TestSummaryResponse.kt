/*
 * Wraps the TestSummary that Gson reads from the JSON key summary.
 */
package com.zentatra.medace.api.mcq

import com.google.gson.annotations.SerializedName

data class TestSummaryResponse(
    @SerializedName("summary")
    var summary: TestSummary
)
