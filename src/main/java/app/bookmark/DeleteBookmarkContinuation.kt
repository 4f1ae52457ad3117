package app.bookmark

import kotlin.coroutines.Continuation

/**
 * Suspending call to BookmarkService.deleteBookmark
 */
suspend fun BookmarkServiceHolder.deleteBookmark(headers: Map<String, Any>, bookmarkId: String) =
    this.bookmarkService.deleteBookmark(headers, bookmarkId)

/**
 * The call as an object, as the flow builders construct it (with a trailing continuation slot):
 * runs deleteBookmark on the holder.
 */
class DeleteBookmarkContinuation(private val repository: BookmarkServiceHolder, private val headers: Map<String, Any>, private val bookmarkId: String) : suspend () -> Any? {
    constructor(repository: BookmarkServiceHolder, headers: Map<String, Any>, bookmarkId: String, continuation: Continuation<*>?) : this(repository, headers, bookmarkId)

    override suspend operator fun invoke() = repository.deleteBookmark(headers, bookmarkId)
}
