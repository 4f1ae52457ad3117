package app.bookmark

/**
 * Suspending call to BookmarkService.deleteBookmark
 */
suspend fun BookmarkServiceHolder.deleteBookmark(headers: Map<String, Any>, bookmarkId: String) =
    this.bookmarkService.deleteBookmark(headers, bookmarkId)
