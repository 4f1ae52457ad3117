package app.bookmark

/**
 * Suspending call to BookmarkService.getBookmarkCount
 */
suspend fun BookmarkServiceHolder.bookmarkCount(headers: Map<String, Any>) =
    this.bookmarkService.getBookmarkCount(headers)
