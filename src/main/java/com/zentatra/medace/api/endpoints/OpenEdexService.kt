/*
 * Declares three calls with caller headers: a GET for the staff list, typed TpFilterResponse, and
 * two POSTs to the user profile paths that create a shortcut and record the recent course.
 */
package com.zentatra.medace.api.endpoints


import com.zentatra.medace.api.ApiResponse
import com.zentatra.medace.api.recentCourse.RecentCourseRequest
import com.zentatra.medace.api.tpCreateShortCut.CreateDeleteShortCutRequest
import com.zentatra.medace.api.tpCreateShortCut.TpCreateShortCutResponse
import com.zentatra.medace.api.tpFilter.TpFilterResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST


import kotlin.Unit

@JvmSuppressWildcards
interface OpenEdexService {

    @GET("learn/api/v1/staff/list")
    suspend fun getFacultyList(@HeaderMap headers: Map<String, Any>?): ApiResponse<TpFilterResponse>

    @POST("med-orch/api/v1/user/profile/shortcuts")
    suspend fun createShortCut(@HeaderMap headers: Map<String, Any>?, @Body createDeleteShortCutRequest: CreateDeleteShortCutRequest?): ApiResponse<TpCreateShortCutResponse>

    /**
     * Returns ApiResponse<Unit>, so a success carries nothing to read and only the outcome
     * matters.
     */
    @POST("med-orch/api/v1/user/profile/recent_course")
    suspend fun updateRecentCourse(@HeaderMap headers: Map<String, Any>?, @Body updateRecentCourseRequest: RecentCourseRequest?): ApiResponse<Unit>
}
