package app.api.client

import com.zentatra.medace.api.mcq.TestSummaryRequest

/**
 * Requests the summary of a test.
 */
class TestSummaryFetcher(
    private val holder: McqServiceHolder,
    private val params: Map<String, String>,
    private val request: TestSummaryRequest
) {
    /**
     * Each call sends the params and request given at construction.
     */
    suspend fun fetch() = holder.service.testSummaryRequest(params, request)
}
