package app.pelviren.internal

import androidx.lifecycle.MutableLiveData
import com.zentatra.medace.api.bookmark.CreateBookmarkRequest
import com.zentatra.medace.api.pelviren.PelviRenSaveRequest
import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridRequest
import com.zentatra.medace.api.pelviren.list.TestMCQsReviewListRequest
import com.zentatra.medace.ui.test.subjective.TestSubjectiveViewModel

/**
 * The requests behind the LiveData states of the subjective test: each value posted to one of the
 * view model's sources is turned into the matching call. index 0 creates a bookmark, 2 deletes one
 * (by id), 4 saves an answer, 5 loads the question grid, 6 and 7 load a page of questions; the
 * timer (1) and error (3) states publish their value as it is.
 */
class IndexedLambda(private val viewModel: TestSubjectiveViewModel, private val index: Int) :
    (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (index) {
        0 -> viewModel.bookMarkUC.createBookmark(input as CreateBookmarkRequest)
        2 -> viewModel.bookMarkUC.deleteBookmark(input as String)
        4 -> viewModel.mcqUC.saveAnswer(input as PelviRenSaveRequest)
        5 -> viewModel.mcqUC.fetchSubjectiveReviewGrid(input as TestMCQsReviewGridRequest)
        6, 7 -> viewModel.mcqUC.fetchSubjectiveReviewList(input as TestMCQsReviewListRequest)
        else -> MutableLiveData(input)
    }

    companion object {
        /**
         * Result transforms of request flows (suspending form). The network flow already turns
         * each response into a Resource, so they pass it on unchanged.
         */
        @JvmField
        val RESULT_CALLBACK: suspend (Any?) -> Any? = { it }

        @JvmField
        val DISSECTION_DETAILS: suspend (Any?) -> Any? = { it }

        @JvmField
        val SIMILAR_DISSECTIONS: suspend (Any?) -> Any? = { it }

        @JvmField
        val COURSE_STATUS: suspend (Any?) -> Any? = { it }

        @JvmField
        val bookmarksLambda: suspend (Any?) -> Any? = { it }
    }
}
