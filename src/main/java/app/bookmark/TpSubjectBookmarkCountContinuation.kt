package app.bookmark

import com.zentatra.medace.api.bookmark.tp.TpSubjectBookMarkCountRequest

/**
 * Suspending call to BookmarkService.getTpSubjectBookmarkCountList
 */
suspend fun BookmarkServiceHolder.tpSubjectBookmarkCount(headers: Map<String, Any>, request: TpSubjectBookMarkCountRequest) =
    this.bookmarkService.getTpSubjectBookmarkCountList(headers, request)
