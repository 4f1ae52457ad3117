package app.bookmark

import com.zentatra.medace.api.bookmark.tp.TpBookmarkListRequest

/**
 * Suspending call to BookmarkService.getTPBookmarkList
 */
suspend fun BookmarkServiceHolder.tpBookmarkList(headers: Map<String, Any>, request: TpBookmarkListRequest) =
    this.bookmarkService.getTPBookmarkList(headers, request)
