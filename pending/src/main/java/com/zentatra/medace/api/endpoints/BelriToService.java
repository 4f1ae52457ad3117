package com.zentatra.medace.api.endpoints;

import kotlin.coroutines.Continuation;

import com.zentatra.medace.api.ApiResponse;
import com.zentatra.medace.api.bookmark.CreateBookmarkResponse;
import com.zentatra.medace.api.belrito.TpBookmarkRequest;
import com.zentatra.medace.api.belrito.TpFeelingRequest;
import com.zentatra.medace.api.belrito.TpFeelingUpdateResponse;
import com.zentatra.medace.api.belrito.BelriToRequest;
import com.zentatra.medace.api.belrito.BelriToResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;
import java.util.Map;

public interface BelriToService {
    /**
     * Posts are fetched with POST, so filters travel in the BelriToRequest body, not in query
     * parameters.
     */
    @POST("dashboard/api/v1/posts")
    Object getUpdates(@HeaderMap Map<String, String> headers, @Body BelriToRequest body, Continuation<? super ApiResponse<BelriToResponse>> continuation);

    @POST("med-orch/api/v1/bookmarks")
    Object updateTpBookmark(@HeaderMap Map<String, String> headers, @Body TpBookmarkRequest body, Continuation<? super ApiResponse<CreateBookmarkResponse>> continuation);

    /**
     * The body is a list, so several feeling updates go in one request, and the reply is a list
     * too.
     */
    @POST("dashboard/api/v1/posts/feeling")
    Object updateFeeling(@HeaderMap Map<String, String> headers, @Body List<TpFeelingRequest> body, Continuation<? super ApiResponse<List<TpFeelingUpdateResponse>>> continuation);

    /**
     * encoded = true inserts bookmarkId unescaped, so it must already be path-safe. The response
     * body is typed as Object and is left unparsed.
     */
    @DELETE("med-orch/api/v1/bookmarks/{id}")
    Object deleteBookmark(@HeaderMap Map<String, String> headers, @Path(value = "id", encoded = true) String bookmarkId, Continuation<? super ApiResponse<Object>> continuation);


}
