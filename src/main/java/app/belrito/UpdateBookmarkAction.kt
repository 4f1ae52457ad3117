package app.belrito

import com.zentatra.medace.api.belrito.TpBookmarkRequest
import kotlin.coroutines.Continuation

/**
 * Bookmarks a post of the updates feed (POST med-orch/api/v1/bookmarks).
 */
class UpdateBookmarkAction(
    private val api: BelriToServiceHolder,
    private val headers: Map<String, Any>,
    private val request: TpBookmarkRequest
) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(api: BelriToServiceHolder, headers: Map<String, Any>, request: TpBookmarkRequest, continuation: Continuation<*>?) : this(api, headers, request)

    override suspend operator fun invoke() = api.service.updateTpBookmark(headers, request)
}
