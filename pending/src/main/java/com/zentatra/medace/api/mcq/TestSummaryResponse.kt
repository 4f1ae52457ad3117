package com.zentatra.medace.api.mcq

import ye.c_2

/**
 * summary is non-null but var, so it can be replaced.
 */
data class TestSummaryResponse(
    @c_2("summary")
    var summary: TestSummary
)
