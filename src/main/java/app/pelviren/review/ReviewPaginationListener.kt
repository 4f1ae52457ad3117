package app.pelviren.review

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.transition.QuestionNavScrollListener
import com.zentatra.medace.ui.test.mcqs.review.PelviRenReviewFragment

/**
 * Loads the next or previous page of a review's question list as it is scrolled to its end or
 * its top. type is 0 for the MCQ review and 1 for the subjective review; the list needs a
 * LinearLayoutManager.
 */
class ReviewPaginationListener(
    val fragment: Fragment,
    layoutManager: RecyclerView.LayoutManager?
) : QuestionNavScrollListener(layoutManager as LinearLayoutManager) {

    val type: Int = if (fragment is PelviRenReviewFragment) 0 else 1
}
