package app.api.client

import kotlin.coroutines.Continuation

import com.zentatra.medace.api.mcq.TopRanksRequest

/**
 * Requests the top ranks.
 */
class TopRanksFetcher(
    private val holder: McqServiceHolder,
    private val params: Map<String, String>,
    private val request: TopRanksRequest
) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(holder: McqServiceHolder, params: Map<String, String>, request: TopRanksRequest, continuation: Continuation<*>?) : this(holder, params, request)

    /**
     * Each call sends the params and request given at construction.
     */
    override suspend operator fun invoke() = fetch()

    suspend fun fetch() = holder.service.topRanksRequest(params, request)
}
