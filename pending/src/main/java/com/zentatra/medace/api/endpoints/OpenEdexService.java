package com.zentatra.medace.api.endpoints;

import coroutines.Continuation;

import com.zentatra.medace.api.ApiResponse;
import com.zentatra.medace.api.recentCourse.RecentCourseRequest;
import com.zentatra.medace.api.tpCreateShortCut.CreateDeleteShortCutRequest;
import com.zentatra.medace.api.tpCreateShortCut.TpCreateShortCutResponse;
import com.zentatra.medace.api.tpFilter.TpFilterResponse;

import http.Body;
import http.GET;
import http.HeaderMap;
import http.POST;

import java.util.Map;

import kotlin.Unit;

/**
 * Faculty listing comes from learn. Shortcut and recent-course updates go to the med-orch profile
 * paths.
 */
public interface OpenEdexService {

    @GET("learn/api/v1/staff/list")
    Object getFacultyList(@HeaderMap Map<String, String> headers, Continuation<? super ApiResponse<TpFilterResponse>> continuation);

    @POST("med-orch/api/v1/user/profile/shortcuts")
    Object createShortCut(@HeaderMap Map<String, String> headers, @Body CreateDeleteShortCutRequest createDeleteShortCutRequest, Continuation<? super ApiResponse<TpCreateShortCutResponse>> continuation);

    /**
     * The response is typed as Unit, so callers learn only success or failure, with no returned
     * data.
     */
    @POST("med-orch/api/v1/user/profile/recent_course")
    Object updateRecentCourse(@HeaderMap Map<String, String> headers, @Body RecentCourseRequest updateRecentCourseRequest, Continuation<? super ApiResponse<Unit>> continuation);
}
