/*
 * Pages a question-review list in both directions as the user scrolls. The listener casts itself
 * to ReviewPaginationListener for a fragment and a type: type 0 uses PelviRenReviewFragment, any
 * other type SubjectiveReviewFragment. Reaching the bottom moves the view model's page index past
 * the last shown question and fetches forward. Reaching the top moves it before the first shown
 * question and fetches backward. Each request sets the fragment's busy flag first, which blocks
 * both directions until that flag is false again.
 */
package app.transition

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pelviren.review.ReviewPaginationListener
import collections.ListUtils
import com.zentatra.medace.ui.test.mcqs.review.PelviRenReviewFragment
import com.zentatra.medace.ui.test.subjective.review.SubjectiveReviewFragment

abstract class QuestionNavScrollListener(val mLayoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        mLayoutManager.let {

            // numberOfItems on screen
            val visibleItemCount = it.childCount
            val totalNumberOfItems = it.itemCount

            // index o first item in visible area(of recyvler view)
            val firstVisibleItemPosition = it.findFirstVisibleItemPosition()
            // Subclasses must implement ReviewPaginationListener, or this cast throws on the first
            // scroll.
            val listener = this as ReviewPaginationListener
            val fragment = listener.fragment
            val type = listener.type

            // Despite its name, for the subjective screen this holds isPageLoading, the flag each
            // request below sets.
            val isFirstLoad = when (type) {
                0 -> (fragment as PelviRenReviewFragment).isFirstLoad
                else -> (fragment as SubjectiveReviewFragment).isPageLoading
            }
            // When the end of the list is reached, this branch ends in a return. The previous-page
            // check below runs only while no page request is in progress.
            if (!isFirstLoad) {
                // Second gate: isLoading for type 0, hasLoaded for the other type; while it is
                // true the forward fetch is skipped, but the top check can still run.
                val isLoading = when (type) {
                    0 -> (fragment as PelviRenReviewFragment).isLoading
                    else -> (fragment as SubjectiveReviewFragment).hasLoaded
                }
                if (!isLoading) {
                    // Load the next page once the end of the list is reached
                    if (visibleItemCount + firstVisibleItemPosition >= totalNumberOfItems && firstVisibleItemPosition >= 0
                    ) {
                        when (type) {
                            0 -> {
                                fragment as PelviRenReviewFragment
                                if (!fragment.isLoading) {
                                    // Set first so later scroll events see a request in flight and
                                    // skip both directions.
                                    fragment.isFirstLoad = true
                                    // The page index comes from the last loaded question's number
                                    // plus one; the !! throws if no last result is returned.
                                    fragment.reviewViewModel.updatePageIndex(
                                        ListUtils.last(fragment.reviewViewModel.testResults)!!.questionNo + 1
                                    )
                                    PelviRenReviewFragment.fetchTestSummary(fragment, false, 3)
                                }
                            }
                            else -> {
                                fragment as SubjectiveReviewFragment
                                if (!fragment.hasLoaded) {
                                    fragment.isPageLoading = true
                                    val lastResult = ListUtils.last(fragment.subjectiveViewModel.testResults)!!
                                    val model = fragment.subjectiveViewModel
                                    // With the last shown question 20, next is 21, giving page 2
                                    // (questions 21–30); with last 19, next is 20, giving page 1
                                    // (questions 11–20).
                                    val nextQuestionNo = lastResult.questionNo + 1
                                    // zero-based page of ten questions
                                    model.pageIndex =
                                        if (nextQuestionNo % 10 == 0) nextQuestionNo / 10 - 1 else nextQuestionNo / 10
                                    SubjectiveReviewFragment.fetchTestSummary(fragment, false, 3)
                                }
                            }
                        }
                        // Without this return, a short list whose first item is also fully visible
                        // would start a backward fetch in the same event, because isFirstLoad was
                        // read before the flag changed.
                        return
                    }
                }
            }
            // Load the previous page once the top of the list is reached
            if (!isFirstLoad && it.findFirstCompletelyVisibleItemPosition() == 0) {
                // Top reached means the first item is completely visible; page 0 has nothing
                // before it.
                val isFirstPage = when (type) {
                    0 -> (fragment as PelviRenReviewFragment).reviewViewModel.pageIndex == 0
                    else -> (fragment as SubjectiveReviewFragment).subjectiveViewModel.pageIndex == 0
                }
                if (!isFirstPage) {
                    when (type) {
                        0 -> {
                            fragment as PelviRenReviewFragment
                            val firstResult = ListUtils.first(fragment.reviewViewModel.testResults)!!
                            // A first question numbered 1 is already the start of the test, so no
                            // earlier page is requested.
                            if (fragment.reviewViewModel.pageIndex != 0 && ListUtils.first(fragment.reviewViewModel.testResults)!!.questionNo != 1
                            ) {
                                fragment.isFirstLoad = true
                                fragment.reviewViewModel.updatePageIndex(
                                    firstResult.questionNo - 1
                                )
                                PelviRenReviewFragment.fetchTestSummary(fragment, true, 1)
                            }
                        }
                        else -> {
                            fragment as SubjectiveReviewFragment
                            val firstResult = ListUtils.first(fragment.subjectiveViewModel.testResults)!!
                            if (fragment.subjectiveViewModel.pageIndex != 0 && ListUtils.first(fragment.subjectiveViewModel.testResults)!!.questionNo != 1
                            ) {
                                fragment.isPageLoading = true
                                val model = fragment.subjectiveViewModel
                                // With the first shown question 21, previous is 20, giving page 1
                                // (questions 11–20); with first 11, previous is 10, giving page 0.
                                val previousQuestionNo = firstResult.questionNo - 1
                                model.pageIndex =
                                    if (previousQuestionNo % 10 == 0) previousQuestionNo / 10 - 1 else previousQuestionNo / 10
                                SubjectiveReviewFragment.fetchTestSummary(fragment, true, 1)
                            }
                        }
                    }
                }
            }
        }

    }


}
