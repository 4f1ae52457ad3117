package data.bookmark.repo

import androidx.lifecycle.z0_2
import api2.RequestHeadersProvider
import app.bookmark.BookmarkServiceHolder
import app.bookmark.CreateBookmarkContinuation
import app.bookmark.DeleteBookmarkContinuation
import com.zentatra.medace.api.bookmark.CreateBookmarkRequest
import livedata.LiveDataUtils
import mappers.ResultMappers
import network.FlowBuilder

/**
 * Each call builds its headers, wraps the request as a result flow and maps it with the matching
 * ResultMappers entry.
 */
class BookmarkService2(private val repo: BookmarkServiceHolder,private val apiUtils:RequestHeadersProvider) {

    fun createBookmark(body: CreateBookmarkRequest):z0_2<*>{
        // Headers are requested on every call rather than held by the service.
        val headers = apiUtils.getJsonHeaders()
        return LiveDataUtils.map(
            FlowBuilder.resultFlow(CreateBookmarkContinuation(repo,headers,body,null)),
            ResultMappers.CREATE_BOOKMARK_RESULT
        )
    }

    fun deleteBookmark(id: String):z0_2<*>{
        val headers = apiUtils.getJsonHeaders()
        return LiveDataUtils.map(
            FlowBuilder.resultFlow(DeleteBookmarkContinuation(repo,headers,id,null)),
            ResultMappers.DELETE_BOOKMARK_RESULT
        )
    }
}
