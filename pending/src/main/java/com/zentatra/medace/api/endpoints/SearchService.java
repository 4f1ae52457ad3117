package com.zentatra.medace.api.endpoints;

import coroutines.Continuation;

import com.zentatra.medace.api.ApiResponse;
import com.zentatra.medace.api.search.BSSearchResultsResponse;
import com.zentatra.medace.api.search.TpSearchResultsResponse;
import com.zentatra.medace.api.search.TpSearchSuggestionResponse;

import http.GET;
import http.HeaderMap;
import http.Path;
import http.Query;

import java.util.Map;

public interface SearchService {

    /**
     * This call and getSearchResults differ only in path. Both map to TpSearchResultsResponse.
     */
    @GET("learn/api/v1/search/get")
    Object getSearchResultsGet(@HeaderMap Map<String, String> headers, @Query("q") String query, Continuation<? super ApiResponse<TpSearchResultsResponse>> continuation);

    @GET("learn/api/v1/search/result")
    Object getSearchResults(@HeaderMap Map<String, String> headers, @Query("q") String query, Continuation<? super ApiResponse<TpSearchResultsResponse>> continuation);

    /**
     * action_url replaces the first path segment and so picks the service. Path values are
     * URL-encoded, so a slash in it is escaped rather than adding a segment.
     */
    @GET("{action_url}/api/v1/search/suggest")
    Object getSearchSuggestions(@HeaderMap Map<String, String> headers, @Path("action_url") String action_url, @Query("q") String normalizedPrefix,@Query("prog") String program, Continuation<? super ApiResponse<TpSearchSuggestionResponse>> continuation);

    @GET("med-orch/api/v1/search/result")
    Object getBSSearchResults(@HeaderMap Map<String, String> headers, @Query("q") String query,@Query("prog") String program,@Query("cat") String category, Continuation<? super ApiResponse<BSSearchResultsResponse>> continuation);

}
