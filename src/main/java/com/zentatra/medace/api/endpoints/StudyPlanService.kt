/*
 * Declares the learn-service calls that draft study plans, add subjects to them, and activate,
 * date or delete a plan by id. The same interface also holds the lookups for plans, subjects,
 * overdue items and resources. All calls except studyPlans take the caller's header map and return
 * an ApiResponse with a typed body.
 */
package com.zentatra.medace.api.endpoints


import com.zentatra.medace.api.ApiResponse
import com.zentatra.medace.api.home.StudyPlannerListResponse
import com.zentatra.medace.api.studyplan.AddSubjectRequest
import com.zentatra.medace.api.studyplan.CreateStudyPlanResponse
import com.zentatra.medace.api.studyplan.SetDateRequest
import com.zentatra.medace.api.studyplan.StudyPlanResourceRequest
import com.zentatra.medace.api.studyplan.StudyPlanResourceResponse
import com.zentatra.medace.api.studyplan.StudyPlanSubjectsListResponse
import com.zentatra.medace.api.studyplan.response.DraftStudyPlanResponse
import com.zentatra.medace.api.studyplan.response.StudyPlanOverDueResponse
import com.zentatra.medace.api.studyplan.response.StudyPlanResponse
import com.zentatra.medace.api.studyplan.response.Studyplan

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path


@JvmSuppressWildcards
interface StudyPlanService {

    /**
     * Unlike every other call here, it sends no headers or body and leaves the answer untyped as
     * Any.
     */
    @POST("learn/api/v1/studyplans")
    suspend fun studyPlans(): ApiResponse<Any>

    @GET("learn/api/v1/studyplan/plannerlist")
    suspend fun studyPlannerList(@HeaderMap headers: Map<String, Any>?): ApiResponse<StudyPlannerListResponse>

    /**
     * draft and resource post the same StudyPlanResourceRequest type but answer with different
     * types, so one request object can drive either path.
     */
    @POST("learn/api/v1/studyplan/draft")
    suspend fun draft(@HeaderMap headers: Map<String, Any>?, @Body studyPlanResourceRequest: StudyPlanResourceRequest?): ApiResponse<DraftStudyPlanResponse>

    /**
     * id is escaped into the path because no encoded flag is set; Retrofit rejects the call if id
     * is null.
     */
    @GET("learn/api/v1/studyplan/get/{id}")
    suspend fun getStudyPlan(@HeaderMap headers: Map<String, Any>?, @Path("id") id: String?): ApiResponse<Studyplan>

    @POST("learn/api/v1/studyplan/addsubjects")
    suspend fun addSubjects(@HeaderMap headers: Map<String, Any>?, @Body addSubjectRequest: AddSubjectRequest?): ApiResponse<StudyPlanResponse>

    /**
     * A POST with no body, so the id in the path alone selects the plan to activate.
     */
    @POST("learn/api/v1/studyplan/activate/{id}")
    suspend fun createStudyPlan(@HeaderMap headers: Map<String, Any>?, @Path("id") id: String?): ApiResponse<CreateStudyPlanResponse>

    /**
     * Deletion answers with the same CreateStudyPlanResponse type as activation and setDate.
     */
    @DELETE("learn/api/v1/studyplan/delete/{id}")
    suspend fun deleteStudyPlan(@HeaderMap headers: Map<String, Any>?, @Path("id") id: String?): ApiResponse<CreateStudyPlanResponse>

    @GET("learn/api/v1/studyplan/all")
    suspend fun getCurrentStudyPlan(@HeaderMap headers: Map<String, Any>?): ApiResponse<StudyPlanResponse>

    /**
     * Carries both a SetDateRequest body and the plan id in the path; Retrofit places each by its
     * annotation, so parameter order does not change the URL.
     */
    @POST("learn/api/v1/studyplan/setdate/{id}")
    suspend fun setDate(@HeaderMap headers: Map<String, Any>?, @Body setDateRequest: SetDateRequest?, @Path("id") id: String?): ApiResponse<CreateStudyPlanResponse>

    @GET("learn/api/v1/studyplan/subjlist")
    suspend fun getSubjectList(@HeaderMap headers: Map<String, Any>?): ApiResponse<StudyPlanSubjectsListResponse>

    @GET("learn/api/v1/studyplan/overdues")
    suspend fun studyPlanOverDues(@HeaderMap headers: Map<String, Any>?): ApiResponse<StudyPlanOverDueResponse>

    @POST("learn/api/v1/studyplan/resource")
    suspend fun resource(@HeaderMap headers: Map<String, Any>?, @Body studyPlanResourceRequest: StudyPlanResourceRequest?): ApiResponse<StudyPlanResourceResponse>
}
