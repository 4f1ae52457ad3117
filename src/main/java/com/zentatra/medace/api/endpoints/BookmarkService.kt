/*
 * Declares the bookmark calls: counting, creating and deleting bookmarks under med-orch, and
 * listing and counting them for BS and TP under dashboard paths. Each call takes the caller's
 * header map and returns an ApiResponse. The list and count calls differ by path and by request
 * and element types, so each grouping has its own method and model.
 */
package com.zentatra.medace.api.endpoints

import com.zentatra.medace.api.ApiResponse
import com.zentatra.medace.api.bookmark.BookmarkCountResponse
import com.zentatra.medace.api.bookmark.CreateBookmarkRequest
import com.zentatra.medace.api.bookmark.CreateBookmarkResponse
import com.zentatra.medace.api.bookmark.GetBookmarkCountResponse
import com.zentatra.medace.api.bookmark.GetBookmarkRequest
import com.zentatra.medace.api.bookmark.GetBookmarkResponse
import com.zentatra.medace.api.bookmark.tp.TpBookmarkListRequest
import com.zentatra.medace.api.bookmark.tp.TpBookmarkListResponse
import com.zentatra.medace.api.bookmark.tp.TpSubjectBookMarkCount
import com.zentatra.medace.api.bookmark.tp.TpSubjectBookMarkCountRequest
import com.zentatra.medace.api.peltetix.basicscience.BookMarkCountListRequest

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path



import kotlin.Unit

@JvmSuppressWildcards
interface BookmarkService {
    /**
     * A GET with only headers; the total arrives as one GetBookmarkCountResponse, unlike the
     * per-group lists further down.
     */
    @GET("med-orch/api/v1/bookmarks/count")
    suspend fun getBookmarkCount(@HeaderMap map: Map<String, Any>?): ApiResponse<GetBookmarkCountResponse>

    @POST("med-orch/api/v1/bookmarks")
    suspend fun createBookmark(@HeaderMap map: Map<String, Any>?, @Body createBookmarkRequest: CreateBookmarkRequest?): ApiResponse<CreateBookmarkResponse>

    /**
     * The id is placed into the path with encoded set to true. The response type is Unit.
     */
    @DELETE("med-orch/api/v1/bookmarks/{id}")
    suspend fun deleteBookmark(@HeaderMap map: Map<String, Any>?, @Path(encoded = true, value = "id") str: String?): ApiResponse<Unit>

    /**
     * filterBS and filterTP take different request and response types, so a BS request cannot be
     * sent to the TP list by mistake.
     */
    @POST("dashboard/api/v1/bookmarks/filterBS")
    suspend fun getBookmarkList(@HeaderMap map: Map<String, Any>?, @Body getBookmarkRequest: GetBookmarkRequest?): ApiResponse<GetBookmarkResponse>

    /**
     * Returns a List, while getTpBookmarkCount returns an ArrayList of the same
     * BookmarkCountResponse element, so callers of the two see different declared types.
     */
    @POST("dashboard/api/v1/bookmarks/count_by_bs")
    suspend fun getBSBookmarkCountList(@HeaderMap map: Map<String, Any>?, @Body BookMarkCountListRequest: BookMarkCountListRequest?): ApiResponse<List<BookmarkCountResponse>>

    @POST("dashboard/api/v1/bookmarks/filterTP")
    suspend fun getTPBookmarkList(@HeaderMap map: Map<String, Any>?, @Body tpBookmarkListRequest: TpBookmarkListRequest?): ApiResponse<TpBookmarkListResponse>

    /**
     * The TP count is a GET with no body, while the BS count above is a POST carrying a
     * BookMarkCountListRequest.
     */
    @GET("dashboard/api/v1/bookmarks/count_by_tp")
    suspend fun getTpBookmarkCount(@HeaderMap map: Map<String, Any>?): ApiResponse<ArrayList<BookmarkCountResponse>>

    @POST("dashboard/api/v1/bookmarks/course_wise_count")
    suspend fun getTpSubjectBookmarkCountList(@HeaderMap map: Map<String, Any>?, @Body tpSubjectBookMarkCountRequest: TpSubjectBookMarkCountRequest?): ApiResponse<ArrayList<TpSubjectBookMarkCount>>
}
