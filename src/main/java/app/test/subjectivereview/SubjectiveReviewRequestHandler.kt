package app.test.subjectivereview

import com.zentatra.medace.api.bookmark.CreateBookmarkRequest
import com.zentatra.medace.api.pelviren.list.TestMCQsReviewListRequest
import com.zentatra.medace.ui.test.subjective.review.SubjectiveReviewViewModel

/**
 * Action 0 creates a bookmark, 1 deletes one by id, and any other value fetches the written
 * test's review list (baq/review/list).
 * p1 must match the action's request type, or the cast throws ClassCastException.
 */
class SubjectiveReviewRequestHandler(private val model: SubjectiveReviewViewModel, private val action: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when (this.action) {
            0 -> this.model.bookmarkUseCase.createBookmark(p1 as CreateBookmarkRequest)
            1 -> this.model.bookmarkUseCase.deleteBookmark(p1 as String)
            else -> this.model.mcqUseCase.fetchSubjectiveReviewList(p1 as TestMCQsReviewListRequest)
        }
    }
}
