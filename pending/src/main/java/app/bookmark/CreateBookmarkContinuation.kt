package app.bookmark

import com.zentatra.medace.api.bookmark.CreateBookmarkRequest

/**
 * Suspending call to BookmarkService.createBookmark
 */
suspend fun BookmarkServiceHolder.createBookmark(headers: Map<String, Any>, request: CreateBookmarkRequest) =
    this.bookmarkService.createBookmark(headers, request)
