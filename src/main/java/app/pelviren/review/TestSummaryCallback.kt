package app.pelviren.review

import android.view.View
import androidx.lifecycle.Observer
import com.zentatra.medace.api.mcq.TestSummaryResponse
import com.zentatra.medace.ui.test.subjective.review.SubjectiveReviewFragment
import data.resource.Resource
import data.resource.ResultStatus

/**
 * Receives the summary pages that fill the question panel of the subjective review. [withLoader]
 * is true for the loads made through onReview (paging backwards), which show the progress bar
 * while they run. Each page is merged into the view model's results by question number, so pages
 * loaded in either direction keep the list in order without duplicates.
 */
class TestSummaryCallback(
    private val fragment: SubjectiveReviewFragment,
    private val withLoader: Boolean
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val resource = value as? Resource<*> ?: return
        val progress = fragment.getProgressBar()
        when (resource.status) {
            ResultStatus.LOADING -> if (withLoader) progress?.visibility = View.VISIBLE
            ResultStatus.ERROR -> {
                progress?.visibility = View.GONE
                fragment.isPageLoading = false
                fragment.showError(null, resource.message)
            }
            ResultStatus.SUCCESS -> {
                progress?.visibility = View.GONE
                fragment.isPageLoading = false
                val summary = (resource.data as TestSummaryResponse?)?.summary ?: return
                val model = fragment.subjectiveViewModel
                if (summary.total > 0) model.totalQuestions = summary.total
                val known = model.testResults.map { it.questionNo }.toHashSet()
                model.testResults.addAll(summary.results.filter { it.questionNo !in known })
                model.testResults.sortBy { it.questionNo }
                // No next page: scrolling down stops asking for more.
                fragment.hasLoaded = summary.nextOffset == null
                fragment.questionsListAdapter.submitList(ArrayList<Any>(model.testResults))
                fragment.questionsListAdapter.notifyDataSetChanged()
            }
        }
    }
}
