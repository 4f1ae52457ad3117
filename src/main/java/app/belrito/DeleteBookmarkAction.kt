package app.belrito

import kotlin.coroutines.Continuation

/**
 * Removes a bookmark of the updates feed (DELETE med-orch/api/v1/bookmarks/{id}).
 */
class DeleteBookmarkAction(
    private val api: BelriToServiceHolder,
    private val headers: Map<String, Any>,
    private val bookmarkId: String
) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(api: BelriToServiceHolder, headers: Map<String, Any>, bookmarkId: String, continuation: Continuation<*>?) : this(api, headers, bookmarkId)

    override suspend operator fun invoke() = api.service.deleteBookmark(headers, bookmarkId)
}
