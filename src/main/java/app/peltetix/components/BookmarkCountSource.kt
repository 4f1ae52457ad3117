/*
 * Splits the bookmark repository into the two pieces the bookmark count calls need: a headers
 * source built from its apiUtils and a call wrapper around its bookmark service. Each piece passes
 * straight through to what it wraps.
 */
package app.peltetix.components

import api2.RequestHeadersProvider
import com.zentatra.medace.api.endpoints.BookmarkService
import com.zentatra.medace.api.peltetix.basicscience.BookMarkCountListRequest
import data.bookmark.repo.BookmarkService2

/**
 * The BS library's bookmark count calls: GET med-orch/api/v1/bookmarks/count and POST
 * dashboard/api/v1/bookmarks/count_by_bs, with the headers they are sent with.
 */
class BookmarkCountSource(service: BookmarkService2) {
    val apiUtils = CountHeaders(service.apiUtils)
    val dataSource = BookmarkCountCalls(service.repo.bookmarkService)
}

class CountHeaders(private val provider: RequestHeadersProvider) {
    fun headers(): Map<String, Any> = provider.getJsonHeaders()
}

class BookmarkCountCalls(private val service: BookmarkService) {
    /**
     * Suspends until the service returns; nullable headers are passed on exactly as given.
     */
    suspend fun fetchBookmarkCount(headers: Map<String, Any>?) = service.getBookmarkCount(headers)

    suspend fun fetchBookmarkCountList(headers: Map<String, Any>?, request: BookMarkCountListRequest) =
        service.getBSBookmarkCountList(headers, request)
}
