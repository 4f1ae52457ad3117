package app.mcq.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import api2.RequestHeadersProvider
import app.api.client.McqServiceHolder
import com.zentatra.medace.api.ApiSuccessResponse
import com.zentatra.medace.api.mcq.McqAnswerRequest
import com.zentatra.medace.api.mcq.MCQResponse
import com.zentatra.medace.api.mcq.TestStartRequest
import com.zentatra.medace.api.pelviren.list.TestMCQsReviewListRequest
import com.zentatra.medace.api.pelviren.TestAnsSubmitRequest
import com.zentatra.medace.api.mcq.CommonFeedbackRequest
import com.zentatra.medace.api.mcq.TestSummaryRequest
import com.zentatra.medace.api.mcq.TopRanksRequest
import com.zentatra.medace.api.mcq.ZenleVanRequest
import com.zentatra.medace.api.pelviren.ClearResponseRequest
import com.zentatra.medace.api.pelviren.PelviRenSaveRequest
import com.zentatra.medace.api.pelviren.PracticeAnsSubmitRequest
import com.zentatra.medace.api.pelviren.TestMCQsPauseRequest
import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridRequest
import com.zentatra.medace.api.pelviren.question.TestQuestionReviewRequest
import network.FlowBuilder
import okhttp3.MultipartBody
import util.success

/**
 * The MCQ requests of the dashboards and test screens. Each request is a flow of Resource states
 * (loading, then success or error) handed over as LiveData; it runs while the LiveData is observed.
 */
class PelviRenApi(val repository: McqServiceHolder, val apiUtils: RequestHeadersProvider) {

    private val service get() = repository.mcqService

    /**
     * The MCQ of the day (GET dashboard/api/v1/mcq/today), or null when it cannot be loaded.
     */
    suspend fun getTodayMcq(): MCQResponse? =
        try {
            (service.mcqRequest(apiUtils.getJsonHeaders()) as? ApiSuccessResponse<MCQResponse>)?.body
        } catch (e: Exception) {
            null
        }

    /**
     * Today's MCQ as Resource states (GET dashboard/api/v1/mcq/today).
     */
    fun todayMcq(): LiveData<Any?> = request { service.mcqRequest(apiUtils.getJsonHeaders()) }

    /**
     * Posts the answer to the MCQ of the day (POST med-orch/api/v1/mcq/answer).
     */
    fun submitMcqAnswer(request: McqAnswerRequest): LiveData<Any?> =
        request { service.mcqAnswer(apiUtils.getJsonHeaders(), request) }

    /**
     * Starts a test or practice session (POST learn/api/v1/mcq/start).
     */
    fun startTest(request: TestStartRequest): LiveData<Any?> =
        request { service.testStartRequest(apiUtils.getJsonHeaders(), request) }

    /**
     * A start request starts the test (as startTest); a chosen test mode alone needs no request
     * and is handed back as a result.
     */
    fun getTestModes(mode: Any?): LiveData<Any?> =
        if (mode is TestStartRequest) startTest(mode) else liveData { emit(success(mode, 200)) }

    /**
     * Sends feedback on a question (POST learn/api/v1/feedback).
     */
    fun reportFeedback(request: Any?): LiveData<Any?> =
        request { service.reportFeedbackRequest(apiUtils.getJsonHeaders(), request as CommonFeedbackRequest?) }

    fun sendFeedback(request: CommonFeedbackRequest): LiveData<Any?> = reportFeedback(request)

    /**
     * The questions and answers of a finished test (POST learn/api/v1/mcq/review/list).
     */
    fun fetchReviewListByTest(request: TestMCQsReviewListRequest): LiveData<Any?> =
        request { service.pelviRenReviewListRequest(apiUtils.getJsonHeaders(), request) }

    /**
     * Submits a test's answers (POST learn/api/v1/mcq/test/submit).
     */
    fun submitTestAnswer(request: TestAnsSubmitRequest): LiveData<Any?> =
        request { service.pelviRenTestSubmitRequest(apiUtils.getJsonHeaders(), request) }

    /** Submits a practice session's answer (POST learn/api/v1/mcq/pratice/submit). */
    fun submitPracticeAnswer(request: PracticeAnsSubmitRequest): LiveData<Any?> =
        request { service.pelviRenPracticeSubmitRequest(apiUtils.getJsonHeaders(), request) }

    /** Pauses a test (POST learn/api/v1/mcq/pause). */
    fun pauseTest(request: TestMCQsPauseRequest): LiveData<Any?> =
        request { service.pelviRenPauseRequest(apiUtils.getJsonHeaders(), request) }

    /** Saves the answer of one question during a test (POST learn/api/v1/mcq/test/save). */
    fun saveAnswer(request: PelviRenSaveRequest): LiveData<Any?> =
        request { service.pelviRenSaveRequest(apiUtils.getJsonHeaders(), request) }

    /** Clears the answer of one question (POST learn/api/v1/mcq/test/clearResponse). */
    fun clearResponse(request: ClearResponseRequest): LiveData<Any?> =
        request { service.clearResponseRequest(apiUtils.getJsonHeaders(), request) }

    /** The answer grid of a test (POST learn/api/v1/mcq/review/grid). */
    fun fetchReviewGrid(request: TestMCQsReviewGridRequest): LiveData<Any?> =
        request { service.pelviRenReviewGridRequest(apiUtils.getJsonHeaders(), request) }

    /** The answer grid of a written test (POST learn/api/v1/baq/review/grid). */
    fun fetchSubjectiveReviewGrid(request: TestMCQsReviewGridRequest): LiveData<Any?> =
        request { service.testSubjectiveReviewGridRequest(apiUtils.getJsonHeaders(), request) }

    /** The questions and answers of a written test (POST learn/api/v1/baq/review/list). */
    fun fetchSubjectiveReviewList(request: TestMCQsReviewListRequest): LiveData<Any?> =
        request { service.testSubjectiveReviewListRequest(apiUtils.getJsonHeaders(), request) }

    /** One question for review (POST learn/api/v1/mcq/). */
    fun fetchQuestion(request: TestQuestionReviewRequest): LiveData<Any?> =
        request { service.testQuestionReviewRequest(apiUtils.getJsonHeaders(), request) }

    /** The summary of a finished test (POST learn/api/v1/mcq/summary). */
    fun testSummary(request: TestSummaryRequest): LiveData<Any?> =
        request { service.testSummaryRequest(apiUtils.getJsonHeaders(), request) }

    /** The summary of a written test (POST learn/api/v1/baq/summary). */
    fun zenleVanSummary(request: ZenleVanRequest): LiveData<Any?> =
        request { service.zenleVanRequest(apiUtils.getJsonHeaders(), request) }

    /** The top rankers of a grand test (POST learn/api/v1/mcq/grand/top_rankers). */
    fun topRanks(request: TopRanksRequest): LiveData<Any?> =
        request { service.topRanksRequest(apiUtils.getJsonHeaders(), request) }

    /**
     * Uploads the photo of a written answer (POST /learn/api/v1/baq/upload/answer_image); the
     * multipart body sets its own content type, so only the token headers go with it.
     */
    fun uploadAnswerImage(part: MultipartBody.Part): LiveData<Any?> =
        request { service.uploadAnswerImage(apiUtils.getTokenHeaders(), part) }

    /** The upload as a single call with the given headers. */
    suspend fun uploadAnswerImages(part: MultipartBody.Part, headers: Map<String, Any>) =
        service.uploadAnswerImage(headers, part)

    private fun request(call: suspend () -> Any?): LiveData<Any?> = FlowBuilder.build(call).asLiveData()
}

/**
 * The answer-photo upload on the service holder itself (the subjective test reads the holder as
 * PelviRenApi.repository).
 */
suspend fun McqServiceHolder.uploadAnswerImages(part: MultipartBody.Part, headers: Map<String, Any>) =
    mcqService.uploadAnswerImage(headers, part)
