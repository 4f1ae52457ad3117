package app.belrito

import com.zentatra.medace.api.belrito.BelriToRequest
import kotlin.coroutines.Continuation

/**
 * Loads a page of the updates feed (POST dashboard/api/v1/posts).
 */
class GetUpdatesAction(
    private val api: BelriToServiceHolder,
    private val headers: Map<String, Any>,
    private val request: BelriToRequest
) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(api: BelriToServiceHolder, headers: Map<String, Any>, request: BelriToRequest, continuation: Continuation<*>?) : this(api, headers, request)

    override suspend operator fun invoke() = api.service.getUpdates(headers, request)
}
