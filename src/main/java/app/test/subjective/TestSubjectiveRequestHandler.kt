package app.test.subjective

import com.zentatra.medace.api.bookmark.CreateBookmarkRequest
import com.zentatra.medace.api.pelviren.PelviRenSaveRequest
import com.zentatra.medace.api.pelviren.PracticeAnsSubmitRequest
import com.zentatra.medace.api.pelviren.TestMCQsPauseRequest
import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridRequest
import com.zentatra.medace.api.pelviren.list.TestMCQsReviewListRequest
import com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel

/**
 * Maps a request of the subjective test to its call; kind selects which: 0 create a bookmark,
 * 1 submit a practice answer, 2 delete a bookmark (the request is its id), 3 pause the test,
 * 4 save an answer, 5 the question grid, anything else a page of the question list. Each returns
 * LiveData of Resource states.
 */
class TestSubjectiveRequestHandler(
    @JvmField val viewModel: TestSubjectiveViewModel,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    fun reviewList(request: TestMCQsReviewListRequest) =
        viewModel.mcqUC.fetchSubjectiveReviewList(request)

    override fun invoke(request: Any?): Any? = when (kind) {
        0 -> viewModel.bookMarkUC.createBookmark(request as CreateBookmarkRequest)
        1 -> viewModel.mcqUC.submitPracticeAnswer(request as PracticeAnsSubmitRequest)
        2 -> viewModel.bookMarkUC.deleteBookmark(request as String)
        3 -> viewModel.mcqUC.pauseTest(request as TestMCQsPauseRequest)
        4 -> viewModel.mcqUC.saveAnswer(request as PelviRenSaveRequest)
        5 -> viewModel.mcqUC.fetchSubjectiveReviewGrid(request as TestMCQsReviewGridRequest)
        else -> reviewList(request as TestMCQsReviewListRequest)
    }
}
