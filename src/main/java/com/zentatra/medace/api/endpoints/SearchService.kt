/*
 * Declares the search calls, GETs whose q query carries the search text and which return typed
 * results or suggestions. Two calls go to learn result paths, one to the med-orch result path with
 * program and category filters. Suggestions go to a path whose first segment the caller chooses.
 */
package com.zentatra.medace.api.endpoints


import com.zentatra.medace.api.ApiResponse
import com.zentatra.medace.api.search.BSSearchResultsResponse
import com.zentatra.medace.api.search.TpSearchResultsResponse
import com.zentatra.medace.api.search.TpSearchSuggestionResponse

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query


@JvmSuppressWildcards
interface SearchService {

    @GET("learn/api/v1/search/get")
    suspend fun getSearchResultsGet(@HeaderMap headers: Map<String, Any>?, @Query("q") query: String?): ApiResponse<TpSearchResultsResponse>

    @GET("learn/api/v1/search/result")
    suspend fun getSearchResults(@HeaderMap headers: Map<String, Any>?, @Query("q") query: String?): ApiResponse<TpSearchResultsResponse>

    /**
     * action_url fills the first path segment and is escaped, so "learn" gives
     * learn/api/v1/search/suggest, while a "/" inside the value would be sent as %2F.
     */
    @GET("{action_url}/api/v1/search/suggest")
    suspend fun getSearchSuggestions(@HeaderMap headers: Map<String, Any>?, @Path("action_url") action_url: String?, @Query("q") normalizedPrefix: String?, @Query("prog") program: String?): ApiResponse<TpSearchSuggestionResponse>

    @GET("med-orch/api/v1/search/result")
    suspend fun getBSSearchResults(@HeaderMap headers: Map<String, Any>?, @Query("q") query: String?, @Query("prog") program: String?, @Query("cat") category: String?): ApiResponse<BSSearchResultsResponse>

}
