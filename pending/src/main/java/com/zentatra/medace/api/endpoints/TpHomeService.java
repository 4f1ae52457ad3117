package com.zentatra.medace.api.endpoints;

import kotlin.coroutines.Continuation;

import com.zentatra.medace.api.ApiResponse;
import com.zentatra.medace.api.tpannouncements.TpAnnouncementsResponseItem;
import com.zentatra.medace.api.tptopicdetails.PrinoVexDetailsResponse;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public interface TpHomeService {

    @GET("dashboard/api/v1/announcement")
    Object getAnnouncements(@HeaderMap Map<String, String> headers, Continuation<? super ApiResponse<List<TpAnnouncementsResponseItem>>> continuation);

    /**
     * encoded = true puts blockId into the path unescaped. It must already be valid path text, and
     * a '/' in it adds extra path segments.
     */
    @GET("learn/api/v1/course/topic/{block_id}")
    Object getTopicDetails(@HeaderMap Map<String, String> headers, @Path(value = "block_id", encoded = true) String blockId, Continuation<? super ApiResponse<PrinoVexDetailsResponse>> continuation);

    /**
     * Retrofit escapes both ids. The body type is Unit, so callers only learn whether the call
     * succeeded or failed.
     */
    @POST("learn/api/v1/course/markvideocomplete/{seq_id}/{vid_id}")
    Object markVideoComplete(@HeaderMap Map<String, String> headers, @Path("seq_id") String sequenceId, @Path("vid_id") String videoId, Continuation<? super ApiResponse<Unit>> continuation);


}
