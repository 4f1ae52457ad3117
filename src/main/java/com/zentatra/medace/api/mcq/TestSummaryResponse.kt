package com.zentatra.medace.api.mcq

import com.google.gson.annotations.SerializedName as c_2

/**
 * summary is non-null but var, so it can be replaced.
 */
data class TestSummaryResponse(
    @c_2("summary")
    var summary: TestSummary
)
