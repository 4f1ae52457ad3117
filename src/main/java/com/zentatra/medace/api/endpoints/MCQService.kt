/*
 * Declares the Retrofit suspend calls for the daily question, tests, practice, reviews and
 * answer-image upload, each result wrapped in ApiResponse. Retrofit builds the implementation and
 * resolves each relative path against the client's base URL. Every call takes a header map
 * supplied per call, and every call except the daily question and the upload sends a @Body object.
 * @JvmSuppressWildcards keeps Map<String, Any> free of Java wildcards, which Retrofit rejects in
 * parameter types.
 */
package com.zentatra.medace.api.endpoints


import com.zentatra.medace.api.ApiResponse
import com.zentatra.medace.api.mcq.ZenleVanRequest
import com.zentatra.medace.api.mcq.CommonFeedbackRequest
import com.zentatra.medace.api.mcq.CommonFeedbackResponse
import com.zentatra.medace.api.mcq.MCQAnswerResponse
import com.zentatra.medace.api.mcq.MCQResponse
import com.zentatra.medace.api.mcq.McqAnswerRequest
import com.zentatra.medace.api.mcq.TestStartRequest
import com.zentatra.medace.api.mcq.TestSummaryRequest
import com.zentatra.medace.api.mcq.TestSummaryResponse
import com.zentatra.medace.api.mcq.TopRanksRequest
import com.zentatra.medace.api.mcq.TopRanksResponse
import com.zentatra.medace.api.mcq.UploadAnswerImageResponse
import com.zentatra.medace.api.test.testsubjective.TestSubjectiveReviewListResponse
import com.zentatra.medace.api.pelviren.ClearResponseRequest
import com.zentatra.medace.api.pelviren.ClearResponseResponse
import com.zentatra.medace.api.pelviren.PracticeAnsSubmitRequest
import com.zentatra.medace.api.pelviren.PracticeSubmitResponse
import com.zentatra.medace.api.pelviren.TestAnsSubmitRequest
import com.zentatra.medace.api.pelviren.TestMCQsPauseRequest
import com.zentatra.medace.api.pelviren.PelviRenSaveRequest
import com.zentatra.medace.api.pelviren.PelviRenSaveResponse
import com.zentatra.medace.api.pelviren.PelviRenSubmitApiResponse
import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridRequest
import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridResponse
import com.zentatra.medace.api.pelviren.list.TestMCQsReviewListRequest
import com.zentatra.medace.api.pelviren.list.TestMCQsReviewListResponse
import com.zentatra.medace.api.pelviren.question.TestQuestionReviewRequest
import com.zentatra.medace.api.pelviren.question.TestQuestionReviewResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part


import okhttp3.MultipartBody

/**
 * Test and question calls. Most go to learn, but the daily question comes from dashboard and its
 * answer goes to med-orch, so each path prefix matters.
 */
@JvmSuppressWildcards
interface MCQService {

    /**
     * A GET with no body. Retrofit throws when the header map is null, so callers must pass a map
     * even though the type allows null; the same holds for every call here.
     */
    @GET("dashboard/api/v1/mcq/today")
    suspend fun mcqRequest(@HeaderMap headers: Map<String, Any>?): ApiResponse<MCQResponse>

    @POST("med-orch/api/v1/mcq/answer")
    suspend fun mcqAnswer(@HeaderMap headers: Map<String, Any>?, @Body mcqAnswerRequest: McqAnswerRequest?): ApiResponse<MCQAnswerResponse>

    /**
     * The mcq summary and the baq summary below both decode into TestSummaryResponse, so a field
     * added to it must suit both.
     */
    @POST("learn/api/v1/mcq/summary")
    suspend fun testSummaryRequest(@HeaderMap headers: Map<String, Any>?, @Body testSummaryRequest: TestSummaryRequest?): ApiResponse<TestSummaryResponse>

    @POST("learn/api/v1/baq/summary")
    suspend fun zenleVanRequest(@HeaderMap headers: Map<String, Any>?, @Body testSummaryRequest: ZenleVanRequest?): ApiResponse<TestSummaryResponse>

    @POST("learn/api/v1/mcq/grand/top_rankers")
    suspend fun topRanksRequest(@HeaderMap headers: Map<String, Any>?, @Body topRanksRequest: TopRanksRequest?): ApiResponse<TopRanksResponse>

    @POST("learn/api/v1/feedback")
    suspend fun reportFeedbackRequest(@HeaderMap headers: Map<String, Any>?, @Body commonFeedbackRequest: CommonFeedbackRequest?): ApiResponse<CommonFeedbackResponse>

    /**
     * Submit and pause share PelviRenSubmitApiResponse, so a change to that model affects how both
     * replies are read.
     */
    @POST("learn/api/v1/mcq/test/submit")
    suspend fun pelviRenTestSubmitRequest(@HeaderMap headers: Map<String, Any>?, @Body testMCQsSubmitRequest: TestAnsSubmitRequest?): ApiResponse<PelviRenSubmitApiResponse>

    @POST("learn/api/v1/mcq/pause")
    suspend fun pelviRenPauseRequest(@HeaderMap headers: Map<String, Any>?, @Body testMCQsPauseRequest: TestMCQsPauseRequest?): ApiResponse<PelviRenSubmitApiResponse>

    /**
     * The response is typed as Object, so its body is not mapped to a model class.
     */
    @POST("learn/api/v1/mcq/start")
    suspend fun testStartRequest(@HeaderMap headers: Map<String, Any>?, @Body TestStartRequest: TestStartRequest?): ApiResponse<Any>

    @POST("learn/api/v1/mcq/review/grid")
    suspend fun pelviRenReviewGridRequest(@HeaderMap headers: Map<String, Any>?, @Body mcQsReviewGridRequest: TestMCQsReviewGridRequest?): ApiResponse<TestMCQsReviewGridResponse>

    /**
     * This method uses the same path as pelviRenSaveRequest but with the review-grid request and
     * response types. A change to what this path accepts or returns must be matched in both
     * methods.
     */
    @POST("learn/api/v1/mcq/test/save")
    suspend fun pelviRenTestSave(@HeaderMap headers: Map<String, Any>?, @Body mcQsReviewTestGridRequest: TestMCQsReviewGridRequest?): ApiResponse<TestMCQsReviewGridResponse>

    /**
     * The baq review calls reuse the mcq review request types. A field added for one test kind is
     * also sent for the other.
     */
    @POST("learn/api/v1/baq/review/grid")
    suspend fun testSubjectiveReviewGridRequest(@HeaderMap headers: Map<String, Any>?, @Body subjectiveReviewGridRequest: TestMCQsReviewGridRequest?): ApiResponse<TestMCQsReviewGridResponse>

    /**
     * This call and the baq review list send the same request type but decode different responses,
     * so the two response models can change separately.
     */
    @POST("learn/api/v1/mcq/review/list")
    suspend fun pelviRenReviewListRequest(@HeaderMap headers: Map<String, Any>?, @Body mcqReviewListRequest: TestMCQsReviewListRequest?): ApiResponse<TestMCQsReviewListResponse>

    @POST("learn/api/v1/mcq/test/save")
    suspend fun pelviRenSaveRequest(@HeaderMap headers: Map<String, Any>?, @Body pelviRenSaveRequest: PelviRenSaveRequest?): ApiResponse<PelviRenSaveResponse>

    /**
     * Decodes into TestSubjectiveReviewListResponse, unlike the mcq review list, even though the
     * request type is shared.
     */
    @POST("learn/api/v1/baq/review/list")
    suspend fun testSubjectiveReviewListRequest(@HeaderMap headers: Map<String, Any>?, @Body subjectiveReviewListRequest: TestMCQsReviewListRequest?): ApiResponse<TestSubjectiveReviewListResponse>

    /**
     * No path parameter follows the trailing slash, so everything that identifies the question
     * must be in the request body.
     */
    @POST("learn/api/v1/mcq/")
    suspend fun testQuestionReviewRequest(@HeaderMap headers: Map<String, Any>?, @Body testQuestionReviewRequest: TestQuestionReviewRequest?): ApiResponse<TestQuestionReviewResponse>

    @POST("learn/api/v1/mcq/test/clearResponse")
    suspend fun clearResponseRequest(@HeaderMap headers: Map<String, Any>?, @Body clearResponseRequest: ClearResponseRequest?): ApiResponse<ClearResponseResponse>

    /**
     * Practice submit has its own request and response types, separate from the test submit call.
     */
    @POST("learn/api/v1/mcq/pratice/submit")
    suspend fun pelviRenPracticeSubmitRequest(@HeaderMap headers: Map<String, Any>?, @Body PracticeAnsSubmitRequest: PracticeAnsSubmitRequest?): ApiResponse<PracticeSubmitResponse>

    @Multipart
    @POST("/learn/api/v1/baq/upload/answer_image")
    suspend fun uploadAnswerImage(@HeaderMap headers: Map<String, Any>?, @Part image: MultipartBody.Part?): ApiResponse<UploadAnswerImageResponse>
}
