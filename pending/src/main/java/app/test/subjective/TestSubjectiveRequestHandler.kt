package app.test.subjective

import app.api.client.TestSubjectiveReviewGridCall
import com.zentatra.medace.api.bookmark.CreateBookmarkRequest
import com.zentatra.medace.api.pelviren.PracticeAnsSubmitRequest
import com.zentatra.medace.api.pelviren.TestMCQsPauseRequest
import com.zentatra.medace.api.pelviren.PelviRenSaveRequest
import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridRequest
import com.zentatra.medace.api.pelviren.list.TestMCQsReviewListRequest
import com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel
import mappers.ResponseMappers

// Maps a request to the matching repository call; kind selects which call is made
class TestSubjectiveRequestHandler(
    @JvmField val viewModel: TestSubjectiveViewModel,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Shared by kind 6 and every unlisted kind.
     */
    fun reviewList(request: TestMCQsReviewListRequest) =
        viewModel.testRepository.fetchReviewList(request)

    /**
     * The request must have the type cast for its kind, or a ClassCastException is thrown before
     * any repository call.
     */
    override fun invoke(request: Any?): Any? = when (kind) {
        0 -> viewModel.bookmarkRepository.createBookmark(request as CreateBookmarkRequest)
        1 -> viewModel.testRepository.submitPracticeAnswer(request as PracticeAnsSubmitRequest)
        // For kind 2 the request is a plain String.
        2 -> viewModel.bookmarkRepository.deleteBookmark(request as String)
        3 -> viewModel.testRepository.pauseTest(request as TestMCQsPauseRequest)
        4 -> viewModel.testRepository.savePelviRen(request as PelviRenSaveRequest)
        5 -> {
            val gridRequest = request as TestMCQsReviewGridRequest
            val testRepository = viewModel.testRepository
            // Headers are fetched on each invocation, not when the handler is built.
            val headers = testRepository.headerProvider.headers()
            val apiService = testRepository.apiService
            tp.x_2.j0(
                b7.d_2.S(TestSubjectiveReviewGridCall(apiService, headers, gridRequest, null)),
                ResponseMappers.REVIEW_GRID
            )
        }
        // Any kind outside 0 to 6, including negatives, is handled like 6.
        6 -> reviewList(request as TestMCQsReviewListRequest)
        else -> reviewList(request as TestMCQsReviewListRequest)
    }
}
