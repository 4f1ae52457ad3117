package com.zentatra.medace.api.endpoints;

import coroutines.Continuation;

import com.zentatra.medace.api.ApiResponse;
import com.zentatra.medace.api.home.StudyPlannerListResponse;
import com.zentatra.medace.api.studyplan.AddSubjectRequest;
import com.zentatra.medace.api.studyplan.CreateStudyPlanResponse;
import com.zentatra.medace.api.studyplan.SetDateRequest;
import com.zentatra.medace.api.studyplan.StudyPlanResourceRequest;
import com.zentatra.medace.api.studyplan.StudyPlanResourceResponse;
import com.zentatra.medace.api.studyplan.StudyPlanSubjectsListResponse;
import com.zentatra.medace.api.studyplan.response.DraftStudyPlanResponse;
import com.zentatra.medace.api.studyplan.response.StudyPlanOverDueResponse;
import com.zentatra.medace.api.studyplan.response.StudyPlanResponse;
import com.zentatra.medace.api.studyplan.response.Studyplan;

import http.Body;
import http.DELETE;
import http.GET;
import http.HeaderMap;
import http.POST;
import http.Path;

import java.util.Map;

public interface StudyPlanService {

    /**
     * This call takes no header map, so it carries only the headers the client adds on its own.
     */
    @POST("learn/api/v1/studyplans")
    Object studyPlans(Continuation<? super ApiResponse<Object>> continuation);

    @GET("learn/api/v1/studyplan/plannerlist")
    Object studyPlannerList(@HeaderMap Map<String, String> headers, Continuation<? super ApiResponse<StudyPlannerListResponse>> continuation);

    /**
     * Uses the same request type as resource, so changes to StudyPlanResourceRequest affect both
     * calls.
     */
    @POST("learn/api/v1/studyplan/draft")
    Object draft(@HeaderMap Map<String, String> headers, @Body StudyPlanResourceRequest studyPlanResourceRequest, Continuation<? super ApiResponse<DraftStudyPlanResponse>> continuation);

    @GET("learn/api/v1/studyplan/get/{id}")
    Object getStudyPlan(@HeaderMap Map<String, String> headers, @Path("id") String id, Continuation<? super ApiResponse<Studyplan>> continuation);

    @POST("learn/api/v1/studyplan/addsubjects")
    Object addSubjects(@HeaderMap Map<String, String> headers, @Body AddSubjectRequest addSubjectRequest, Continuation<? super ApiResponse<StudyPlanResponse>> continuation);

    /**
     * Activation is a POST with no body. The plan is identified only by the id path segment.
     */
    @POST("learn/api/v1/studyplan/activate/{id}")
    Object createStudyPlan(@HeaderMap Map<String, String> headers, @Path("id") String id, Continuation<? super ApiResponse<CreateStudyPlanResponse>> continuation);

    /**
     * DELETE with no body. The id is URL-encoded into the path.
     */
    @DELETE("learn/api/v1/studyplan/delete/{id}")
    Object deleteStudyPlan(@HeaderMap Map<String, String> headers, @Path("id") String id, Continuation<? super ApiResponse<CreateStudyPlanResponse>> continuation);

    @GET("learn/api/v1/studyplan/all")
    Object getCurrentStudyPlan(@HeaderMap Map<String, String> headers, Continuation<? super ApiResponse<StudyPlanResponse>> continuation);

    /**
     * id fills the path segment and SetDateRequest goes in the body. Parameter order does not
     * change the URL.
     */
    @POST("learn/api/v1/studyplan/setdate/{id}")
    Object setDate(@HeaderMap Map<String, String> headers, @Body SetDateRequest setDateRequest, @Path("id") String id, Continuation<? super ApiResponse<CreateStudyPlanResponse>> continuation);

    @GET("learn/api/v1/studyplan/subjlist")
    Object getSubjectList(@HeaderMap Map<String, String> headers, Continuation<? super ApiResponse<StudyPlanSubjectsListResponse>> continuation);

    @GET("learn/api/v1/studyplan/overdues")
    Object studyPlanOverDues(@HeaderMap Map<String, String> headers, Continuation<? super ApiResponse<StudyPlanOverDueResponse>> continuation);

    @POST("learn/api/v1/studyplan/resource")
    Object resource(@HeaderMap Map<String, String> headers, @Body StudyPlanResourceRequest studyPlanResourceRequest, Continuation<? super ApiResponse<StudyPlanResourceResponse>> continuation);
}
