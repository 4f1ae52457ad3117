package com.zentatra.medace.api.endpoints;

import coroutines.Continuation;

import com.zentatra.medace.api.ApiResponse;
import com.zentatra.medace.api.mcq.ZenleVanRequest;
import com.zentatra.medace.api.mcq.CommonFeedbackRequest;
import com.zentatra.medace.api.mcq.CommonFeedbackResponse;
import com.zentatra.medace.api.mcq.MCQAnswerResponse;
import com.zentatra.medace.api.mcq.MCQResponse;
import com.zentatra.medace.api.mcq.McqAnswerRequest;
import com.zentatra.medace.api.mcq.TestStartRequest;
import com.zentatra.medace.api.mcq.TestSummaryRequest;
import com.zentatra.medace.api.mcq.TestSummaryResponse;
import com.zentatra.medace.api.mcq.TopRanksRequest;
import com.zentatra.medace.api.mcq.TopRanksResponse;
import com.zentatra.medace.api.mcq.UploadAnswerImageResponse;
import com.zentatra.medace.api.test.testsubjective.TestSubjectiveReviewListResponse;
import com.zentatra.medace.api.pelviren.ClearResponseRequest;
import com.zentatra.medace.api.pelviren.ClearResponseResponse;
import com.zentatra.medace.api.pelviren.PracticeAnsSubmitRequest;
import com.zentatra.medace.api.pelviren.PracticeSubmitResponse;
import com.zentatra.medace.api.pelviren.TestAnsSubmitRequest;
import com.zentatra.medace.api.pelviren.TestMCQsPauseRequest;
import com.zentatra.medace.api.pelviren.PelviRenSaveRequest;
import com.zentatra.medace.api.pelviren.PelviRenSaveResponse;
import com.zentatra.medace.api.pelviren.PelviRenSubmitApiResponse;
import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridRequest;
import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridResponse;
import com.zentatra.medace.api.pelviren.list.TestMCQsReviewListRequest;
import com.zentatra.medace.api.pelviren.list.TestMCQsReviewListResponse;
import com.zentatra.medace.api.pelviren.question.TestQuestionReviewRequest;
import com.zentatra.medace.api.pelviren.question.TestQuestionReviewResponse;

import http.Body;
import http.GET;
import http.HeaderMap;
import http.Multipart;
import http.POST;
import http.Part;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Test and question calls. Most go to learn, but the daily question comes from dashboard and its
 * answer goes to med-orch, so each path prefix matters.
 */
public interface MCQService {

    @GET("dashboard/api/v1/mcq/today")
    Object mcqRequest(@HeaderMap Map<String, String> headers,Continuation<? super ApiResponse<MCQResponse>> continuation);

    @POST("med-orch/api/v1/mcq/answer")
    Object mcqAnswer(@HeaderMap Map<String, String> headers, @Body McqAnswerRequest mcqAnswerRequest,Continuation<? super ApiResponse<MCQAnswerResponse>> continuation);

    @POST("learn/api/v1/mcq/summary")
    Object testSummaryRequest(@HeaderMap Map<String, String> headers, @Body TestSummaryRequest testSummaryRequest, Continuation<? super ApiResponse<TestSummaryResponse>> continuation);

    @POST("learn/api/v1/baq/summary")
    Object zenleVanRequest(@HeaderMap Map<String, String> headers, @Body ZenleVanRequest testSummaryRequest, Continuation<? super ApiResponse<TestSummaryResponse>> continuation);

    @POST("learn/api/v1/mcq/grand/top_rankers")
    Object topRanksRequest(@HeaderMap Map<String, String> headers, @Body TopRanksRequest topRanksRequest, Continuation<? super ApiResponse<TopRanksResponse>> continuation);

    @POST("learn/api/v1/feedback")
    Object reportFeedbackRequest(@HeaderMap Map<String, String> headers, @Body CommonFeedbackRequest commonFeedbackRequest, Continuation<? super ApiResponse<CommonFeedbackResponse>> continuation);

    @POST("learn/api/v1/mcq/test/submit")
    Object pelviRenTestSubmitRequest(@HeaderMap Map<String, String> headers, @Body TestAnsSubmitRequest testMCQsSubmitRequest, Continuation<? super ApiResponse<PelviRenSubmitApiResponse>> continuation);

    @POST("learn/api/v1/mcq/pause")
    Object pelviRenPauseRequest(@HeaderMap Map<String, String> headers, @Body TestMCQsPauseRequest testMCQsPauseRequest, Continuation<? super ApiResponse<PelviRenSubmitApiResponse>> continuation);

    /**
     * The response is typed as Object, so its body is not mapped to a model class.
     */
    @POST("learn/api/v1/mcq/start")
    Object testStartRequest(@HeaderMap Map<String, String> headers, @Body TestStartRequest TestStartRequest, Continuation<? super ApiResponse<Object>> continuation);

    @POST("learn/api/v1/mcq/review/grid")
    Object pelviRenReviewGridRequest(@HeaderMap Map<String, String> headers, @Body TestMCQsReviewGridRequest mcQsReviewGridRequest, Continuation<? super ApiResponse<TestMCQsReviewGridResponse>> continuation);

    /**
     * This method uses the same path as pelviRenSaveRequest but with the review-grid request and
     * response types. A change to what this path accepts or returns must be matched in both
     * methods.
     */
    @POST("learn/api/v1/mcq/test/save")
    Object pelviRenTestSave(@HeaderMap Map<String, String> headers, @Body TestMCQsReviewGridRequest mcQsReviewTestGridRequest, Continuation<? super ApiResponse<TestMCQsReviewGridResponse>> continuation);

    /**
     * The baq review calls reuse the mcq review request types. A field added for one test kind is
     * also sent for the other.
     */
    @POST("learn/api/v1/baq/review/grid")
    Object testSubjectiveReviewGridRequest(@HeaderMap Map<String, String> headers, @Body TestMCQsReviewGridRequest subjectiveReviewGridRequest, Continuation<? super ApiResponse<TestMCQsReviewGridResponse>> continuation);

    @POST("learn/api/v1/mcq/review/list")
    Object pelviRenReviewListRequest(@HeaderMap Map<String, String> headers, @Body TestMCQsReviewListRequest mcqReviewListRequest, Continuation<? super ApiResponse<TestMCQsReviewListResponse>> continuation);

    @POST("learn/api/v1/mcq/test/save")
    Object pelviRenSaveRequest(@HeaderMap Map<String, String> headers, @Body PelviRenSaveRequest pelviRenSaveRequest, Continuation<? super ApiResponse<PelviRenSaveResponse>> continuation);

    @POST("learn/api/v1/baq/review/list")
    Object testSubjectiveReviewListRequest(@HeaderMap Map<String, String> headers, @Body TestMCQsReviewListRequest subjectiveReviewListRequest, Continuation<? super ApiResponse<TestSubjectiveReviewListResponse>> continuation);

    /**
     * No path parameter follows the trailing slash, so everything that identifies the question
     * must be in the request body.
     */
    @POST("learn/api/v1/mcq/")
    Object testQuestionReviewRequest(@HeaderMap Map<String, String> headers, @Body TestQuestionReviewRequest testQuestionReviewRequest, Continuation<? super ApiResponse<TestQuestionReviewResponse>> continuation);

    @POST("learn/api/v1/mcq/test/clearResponse")
    Object clearResponseRequest(@HeaderMap Map<String, String> headers, @Body ClearResponseRequest clearResponseRequest, Continuation<? super ApiResponse<ClearResponseResponse>> continuation);

    @POST("learn/api/v1/mcq/pratice/submit")
    Object pelviRenPracticeSubmitRequest(@HeaderMap Map<String, String> headers, @Body PracticeAnsSubmitRequest PracticeAnsSubmitRequest, Continuation<? super ApiResponse<PracticeSubmitResponse>> continuation);

    @Multipart
    @POST("/learn/api/v1/baq/upload/answer_image")
    Object uploadAnswerImage(@HeaderMap Map<String, String> headers, @Part MultipartBody.Part image, Continuation<? super ApiResponse<UploadAnswerImageResponse>> continuation);
}
