package app.bookmark

import com.zentatra.medace.api.bookmark.GetBookmarkRequest

/**
 * Suspending call to BookmarkService.getBookmarkList
 */
suspend fun BookmarkServiceHolder.bookmarkList(headers: Map<String, Any>, request: GetBookmarkRequest) =
    this.bookmarkService.getBookmarkList(headers, request)
