package app.bookmark

/**
 * Suspending call to BookmarkService.getTpBookmarkCount
 */
suspend fun BookmarkServiceHolder.tpBookmarkCount(headers: Map<String, Any>) =
    this.bookmarkService.getTpBookmarkCount(headers)
