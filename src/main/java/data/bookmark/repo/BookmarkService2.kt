package data.bookmark.repo

import androidx.lifecycle.LiveData
import api2.RequestHeadersProvider
import app.bookmark.BookmarkServiceHolder
import app.bookmark.CreateBookmarkContinuation
import app.bookmark.DeleteBookmarkContinuation
import com.zentatra.medace.api.bookmark.CreateBookmarkRequest
import com.zentatra.medace.api.bookmark.GetBookmarkRequest
import app.bookmark.bookmarkList
import app.bookmark.tpBookmarkCount
import app.bookmark.tpSubjectBookmarkCount
import com.zentatra.medace.api.bookmark.tp.TpSubjectBookMarkCountRequest
import livedata.LiveDataUtils
import mappers.ResultMappers
import network.FlowBuilder

/**
 * Each call builds its headers, wraps the request as a result flow and maps it with the matching
 * ResultMappers entry.
 */
class BookmarkService2(val repo: BookmarkServiceHolder, val apiUtils:RequestHeadersProvider) {

    fun createBookmark(body: CreateBookmarkRequest):LiveData<*>{
        // Headers are requested on every call rather than held by the service.
        val headers = apiUtils.getJsonHeaders()
        return LiveDataUtils.map(
            FlowBuilder.resultFlow(CreateBookmarkContinuation(repo,headers,body,null)),
            ResultMappers.CREATE_BOOKMARK_RESULT
        )
    }

    fun deleteBookmark(id: String):LiveData<*>{
        val headers = apiUtils.getJsonHeaders()
        return LiveDataUtils.map(
            FlowBuilder.resultFlow(DeleteBookmarkContinuation(repo,headers,id,null)),
            ResultMappers.DELETE_BOOKMARK_RESULT
        )
    }

    /**
     * One page of the BS bookmarks (POST dashboard/api/v1/bookmarks/filterBS), as the same
     * Resource flow.
     */
    fun loadBookmarks(request: GetBookmarkRequest): LiveData<*> {
        val headers = apiUtils.getJsonHeaders()
        return LiveDataUtils.map(
            FlowBuilder.resultFlow { repo.bookmarkList(headers, request) },
            ResultMappers.BOOKMARK_LIST
        )
    }

    /** The next page of the same bookmark list (the request carries the page number). */
    fun loadMore(request: GetBookmarkRequest): LiveData<*> = loadBookmarks(request)

    /** How many TP bookmarks the user has of each kind (GET dashboard/api/v1/bookmarks/count_by_tp). */
    fun alvaTroBookmarkCount(): LiveData<*> {
        val headers = apiUtils.getJsonHeaders()
        return LiveDataUtils.map(
            FlowBuilder.resultFlow { repo.tpBookmarkCount(headers) },
            ResultMappers.BOOKMARK_LIST
        )
    }

    /** The subjects with TP bookmarks and a count each (POST bookmarks/course_wise_count). */
    fun tpSubjectBookmarkCount(request: TpSubjectBookMarkCountRequest): LiveData<*> {
        val headers = apiUtils.getJsonHeaders()
        return LiveDataUtils.map(
            FlowBuilder.resultFlow { repo.tpSubjectBookmarkCount(headers, request) },
            ResultMappers.BOOKMARK_LIST
        )
    }
}
