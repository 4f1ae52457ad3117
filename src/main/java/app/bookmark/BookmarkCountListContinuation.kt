package app.bookmark

import com.zentatra.medace.api.peltetix.basicscience.BookMarkCountListRequest

/**
 * Suspending call to BookmarkService.getBSBookmarkCountList
 */
suspend fun BookmarkServiceHolder.bookmarkCountList(headers: Map<String, Any>, request: BookMarkCountListRequest) =
    this.bookmarkService.getBSBookmarkCountList(headers, request)
