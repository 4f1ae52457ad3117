/*
 * Turns one view model into three single-argument callbacks: caseId, fixed at construction, picks
 * which review call each invocation makes.
 */
package app.pelviren.review

import com.zentatra.medace.api.pelviren.list.TestMCQsReviewListRequest
import com.zentatra.medace.api.pelviren.question.TestQuestionReviewRequest
import com.zentatra.medace.ui.test.mcqs.review.PelviRenReviewViewModel

class ReviewRequestDispatcher(
    val viewModel: PelviRenReviewViewModel,
    val caseId: Int
) : Function1<Any?, Any?> {
    /**
     * Every caseId other than 0 and 1 fetches the review list; an input of the wrong type, or
     * null, throws at its cast.
     */
    override fun invoke(input: Any?): Any? = when (caseId) {
        0 -> viewModel.bookmarkRepository.deleteBookmark(input as String)
        1 -> {
            val request = input as TestQuestionReviewRequest
            viewModel.mcqUC.fetchQuestion(request)
        }
        else -> viewModel.mcqUC.fetchReviewListByTest(input as TestMCQsReviewListRequest)
    }
}
