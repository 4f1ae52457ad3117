package app.bookmark

import com.zentatra.medace.api.bookmark.CreateBookmarkRequest

import kotlin.coroutines.Continuation

/**
 * Suspending call to BookmarkService.createBookmark
 */
suspend fun BookmarkServiceHolder.createBookmark(headers: Map<String, Any>, request: CreateBookmarkRequest) =
    this.bookmarkService.createBookmark(headers, request)

/**
 * The call as an object, as the flow builders construct it (with a trailing continuation slot):
 * runs createBookmark on the holder.
 */
class CreateBookmarkContinuation(private val repository: BookmarkServiceHolder, private val headers: Map<String, Any>, private val request: CreateBookmarkRequest) : suspend () -> Any? {
    constructor(repository: BookmarkServiceHolder, headers: Map<String, Any>, request: CreateBookmarkRequest, continuation: Continuation<*>?) : this(repository, headers, request)

    override suspend operator fun invoke() = repository.createBookmark(headers, request)
}
