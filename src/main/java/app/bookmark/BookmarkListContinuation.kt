package app.bookmark

import com.zentatra.medace.api.bookmark.GetBookmarkRequest

import kotlin.coroutines.Continuation

/**
 * Suspending call to BookmarkService.getBookmarkList
 */
suspend fun BookmarkServiceHolder.bookmarkList(headers: Map<String, Any>, request: GetBookmarkRequest) =
    this.bookmarkService.getBookmarkList(headers, request)

/**
 * The call as an object, as the flow builders construct it (with a trailing continuation slot):
 * runs bookmarkList on the holder.
 */
class BookmarkListContinuation(private val repository: BookmarkServiceHolder, private val headers: Map<String, Any>, private val request: GetBookmarkRequest) : suspend () -> Any? {
    constructor(repository: BookmarkServiceHolder, headers: Map<String, Any>, request: GetBookmarkRequest, continuation: Continuation<*>?) : this(repository, headers, request)

    override suspend operator fun invoke() = repository.bookmarkList(headers, request)
}
