package app.api.client

import com.zentatra.medace.api.mcq.TopRanksRequest

/**
 * Requests the top ranks.
 */
class TopRanksFetcher(
    private val holder: McqServiceHolder,
    private val params: Map<String, String>,
    private val request: TopRanksRequest
) {
    /**
     * Each call sends the params and request given at construction.
     */
    suspend fun fetch() = holder.service.topRanksRequest(params, request)
}
