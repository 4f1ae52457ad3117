package app.api.client

import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridRequest
import kotlin.coroutines.Continuation

/**
 * Requests the review grid of a subjective (BAQ) test, as the flow builders construct it (with a
 * trailing continuation slot).
 */
class TestSubjectiveReviewGridCall(
    private val holder: McqServiceHolder,
    private val params: Map<String, String>?,
    private val request: TestMCQsReviewGridRequest
) : suspend () -> Any? {
    constructor(holder: McqServiceHolder, params: Map<String, String>?, request: TestMCQsReviewGridRequest, continuation: Continuation<*>?) :
        this(holder, params, request)

    override suspend operator fun invoke() = holder.service.testSubjectiveReviewGridRequest(params, request)
}
