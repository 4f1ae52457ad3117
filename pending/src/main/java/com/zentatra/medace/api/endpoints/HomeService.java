package com.zentatra.medace.api.endpoints;

import coroutines.Continuation;

import com.zentatra.medace.api.ApiResponse;
import com.zentatra.medace.api.course.CourseStatusRequest;
import com.zentatra.medace.api.course.CourseStatusResponseItem;
import com.zentatra.medace.api.home.HomeResponse;
import com.zentatra.medace.api.home.HomeResumeItem;
import com.zentatra.medace.api.home.HomeResumeRequest;
import com.zentatra.medace.api.home.ViewAllRequest;
import com.zentatra.medace.api.home.ViewAllResponse;
import com.zentatra.medace.api.home.ZoomTokenResponse;
import com.zentatra.medace.api.login.states.StateListResponse;
import com.zentatra.medace.api.profile.ProfileResponse;

import http.Body;
import http.GET;
import http.HeaderMap;
import http.POST;
import http.Query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Home screen and profile calls, all under med-orch. Each call sends the header map as given and
 * delivers its result through the trailing Continuation, not through the Object return.
 */
public interface HomeService {

    @GET("med-orch/api/v1/home")
    Object requestHome(@HeaderMap Map<String, String> headers, Continuation<? super ApiResponse<HomeResponse>> continuation);

    @GET("med-orch/api/v1/user/profile")
    Object requestProfileDetails(@HeaderMap Map<String, String> headers,  Continuation<? super ApiResponse<ProfileResponse>> continuation);

    /**
     * The country value goes into the country query parameter. A null value leaves the parameter
     * out.
     */
    @GET("med-orch/api/v1/user/profile/state_list")
    Object getStateList(@HeaderMap Map<String, String> headers, @Query("country") String country, Continuation<? super ApiResponse<StateListResponse>> continuation);

    @POST("med-orch/api/v1/courses_completion_status")
    Object requestCourseStatus(@HeaderMap Map<String, String> headers, @Body CourseStatusRequest courseStatusRequest, Continuation<? super ApiResponse<List<CourseStatusResponseItem>>> continuation);

    @POST("med-orch/api/v1/doubt_clearance")
    Object requestDoubtClearance(@HeaderMap Map<String, String> headers, @Body ViewAllRequest viewAllRequest, Continuation<? super ApiResponse<ViewAllResponse>> continuation);

    @POST("med-orch/api/v1/livetutor")
    Object requestLiveTutorViewAll(@HeaderMap Map<String, String> headers, @Body ViewAllRequest viewAllRequest, Continuation<? super ApiResponse<ViewAllResponse>> continuation);

    @POST("med-orch/api/v1/webinar")
    Object requestWebinars(@HeaderMap Map<String, String> headers, @Body ViewAllRequest viewAllRequest, Continuation<? super ApiResponse<ViewAllResponse>> continuation);

    /**
     * The trailing slash is part of the path and is sent as written. Removing it changes the
     * requested URL.
     */
    @POST("med-orch/api/v1/home/resume/")
    Object requestHomeResume(@HeaderMap Map<String, String> headers, @Body HomeResumeRequest homeResumeRequest, Continuation<? super ApiResponse<ArrayList<HomeResumeItem>>> continuation);

    @GET("med-orch/api/v1/zoom/token")
    Object requestZoomJwToken(@HeaderMap Map<String, String> headers, @Query("meeting_id") String meetingId, Continuation<? super ApiResponse<ZoomTokenResponse>> continuation);

}
