package app.pelviren.review

import app.api.client.TestQuestionReviewCall
import b7.d_2
import com.zentatra.medace.api.pelviren.list.TestMCQsReviewListRequest
import com.zentatra.medace.api.pelviren.question.TestQuestionReviewRequest
import com.zentatra.medace.ui.test.mcqs.review.PelviRenReviewViewModel
import app.adapter.util.a_2
import app.coroutines.x_2

/**
 * caseId chooses the operation when the object is built. 0 deletes a bookmark, 1 sends a review
 * request, and any other value fetches list navigation. input must have the type that case casts
 * to, or invoke throws ClassCastException.
 */
class ReviewRequestDispatcher(
    val viewModel: PelviRenReviewViewModel,
    val caseId: Int
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (caseId) {
        0 -> viewModel.bookmarkRepository.deletedBookmark(input as String)
        1 -> {
            val request = input as TestQuestionReviewRequest
            val repository = viewModel.reviewRepository
            // Builds the review call from the repository's header map and service
            val headers = repository.headerProvider.headers()
            val service = repository.service
            x_2.j0(d_2.S(TestQuestionReviewCall(service, headers, request, null)), a_2.N)
        }
        else -> viewModel.reviewRepository.getListNavigation(input as TestMCQsReviewListRequest)
    }
}
