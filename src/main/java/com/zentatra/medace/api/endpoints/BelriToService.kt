/*
 * Declares the feed calls, each with caller-supplied headers: fetching posts, bookmarking a post,
 * sending feeling updates and deleting a bookmark. Posts and feelings go to dashboard paths, while
 * bookmarks use the med-orch bookmark path, which BookmarkService also posts to and deletes from.
 */
package com.zentatra.medace.api.endpoints


import com.zentatra.medace.api.ApiResponse
import com.zentatra.medace.api.bookmark.CreateBookmarkResponse
import com.zentatra.medace.api.belrito.TpBookmarkRequest
import com.zentatra.medace.api.belrito.TpFeelingRequest
import com.zentatra.medace.api.belrito.TpFeelingUpdateResponse
import com.zentatra.medace.api.belrito.BelriToRequest
import com.zentatra.medace.api.belrito.BelriToResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path


@JvmSuppressWildcards
interface BelriToService {
    /**
     * Posts are fetched with POST, so filters travel in the BelriToRequest body, not in query
     * parameters.
     */
    @POST("dashboard/api/v1/posts")
    suspend fun getUpdates(@HeaderMap headers: Map<String, Any>?, @Body body: BelriToRequest?): ApiResponse<BelriToResponse>

    @POST("med-orch/api/v1/bookmarks")
    suspend fun updateTpBookmark(@HeaderMap headers: Map<String, Any>?, @Body body: TpBookmarkRequest?): ApiResponse<CreateBookmarkResponse>

    /**
     * Takes a list and answers with a list, so several feeling updates can travel in one request.
     */
    @POST("dashboard/api/v1/posts/feeling")
    suspend fun updateFeeling(@HeaderMap headers: Map<String, Any>?, @Body body: List<TpFeelingRequest>?): ApiResponse<List<TpFeelingUpdateResponse>>

    /**
     * With encoded = true, bookmarkId goes into the path unescaped, so it must already be
     * URL-safe; a "/" in it would add a path segment.
     */
    @DELETE("med-orch/api/v1/bookmarks/{id}")
    suspend fun deleteBookmark(@HeaderMap headers: Map<String, Any>?, @Path(value = "id", encoded = true) bookmarkId: String?): ApiResponse<Any>


}
