/*
 * Declares the med-orch calls behind the home screen and its detail lists, plus profile data and a
 * meeting token. Each takes the caller's header map and returns an ApiResponse with a typed body.
 * Three POSTs share ViewAllRequest and ViewAllResponse, so one request object and one list model
 * serve the doubt clearance, live tutor and webinar lists, which differ only by path.
 */
package com.zentatra.medace.api.endpoints


import com.zentatra.medace.api.ApiResponse
import com.zentatra.medace.api.course.CourseStatusRequest
import com.zentatra.medace.api.course.CourseStatusResponseItem
import com.zentatra.medace.api.home.HomeResponse
import com.zentatra.medace.api.home.HomeResumeItem
import com.zentatra.medace.api.home.HomeResumeRequest
import com.zentatra.medace.api.home.ViewAllRequest
import com.zentatra.medace.api.home.ViewAllResponse
import com.zentatra.medace.api.home.ZoomTokenResponse
import com.zentatra.medace.api.login.states.StateListResponse
import com.zentatra.medace.api.profile.ProfileResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query


@JvmSuppressWildcards
interface HomeService {

    @GET("med-orch/api/v1/home")
    suspend fun requestHome(@HeaderMap headers: Map<String, Any>?): ApiResponse<HomeResponse>

    @GET("med-orch/api/v1/user/profile")
    suspend fun requestProfileDetails(@HeaderMap headers: Map<String, Any>?): ApiResponse<ProfileResponse>

    /**
     * country is a plain escaped query value; a null country leaves the parameter out of the URL.
     */
    @GET("med-orch/api/v1/user/profile/state_list")
    suspend fun getStateList(@HeaderMap headers: Map<String, Any>?, @Query("country") country: String?): ApiResponse<StateListResponse>

    /**
     * Answers with a List of items; the CourseStatusResponse class wraps the same item type as an
     * ArrayList subclass, but this call does not use it.
     */
    @POST("med-orch/api/v1/courses_completion_status")
    suspend fun requestCourseStatus(@HeaderMap headers: Map<String, Any>?, @Body courseStatusRequest: CourseStatusRequest?): ApiResponse<List<CourseStatusResponseItem>>

    @POST("med-orch/api/v1/doubt_clearance")
    suspend fun requestDoubtClearance(@HeaderMap headers: Map<String, Any>?, @Body viewAllRequest: ViewAllRequest?): ApiResponse<ViewAllResponse>

    @POST("med-orch/api/v1/livetutor")
    suspend fun requestLiveTutorViewAll(@HeaderMap headers: Map<String, Any>?, @Body viewAllRequest: ViewAllRequest?): ApiResponse<ViewAllResponse>

    @POST("med-orch/api/v1/webinar")
    suspend fun requestWebinars(@HeaderMap headers: Map<String, Any>?, @Body viewAllRequest: ViewAllRequest?): ApiResponse<ViewAllResponse>

    @POST("med-orch/api/v1/home/resume/")
    suspend fun requestHomeResume(@HeaderMap headers: Map<String, Any>?, @Body homeResumeRequest: HomeResumeRequest?): ApiResponse<ArrayList<HomeResumeItem>>

    /**
     * Fetches, for one meeting chosen by meeting_id, the token issued by the server; the key in
     * BuildConfig is a separate value.
     */
    @GET("med-orch/api/v1/zoom/token")
    suspend fun requestZoomJwToken(@HeaderMap headers: Map<String, Any>?, @Query("meeting_id") meetingId: String?): ApiResponse<ZoomTokenResponse>

}
