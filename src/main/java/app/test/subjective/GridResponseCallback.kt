/*
 * Handles responses for the subjective question sheet in two modes chosen by callbackType. Mode 0
 * treats the result as a review grid and replaces the grid list; any other value treats it as one
 * page of a paged review list and appends it. On success each handler passes the cast value to
 * ErrorHandlingCallback, then updates the fragment's title, counters and adapters. Errors show a
 * toast. The handlers use binding!!, so they must run while the fragment's binding is set.
 */
package app.test.subjective

import android.widget.Toast
import api.ErrorHandlingCallback
import com.zentatra.medace.R
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.test.testsubjective.TestSubjectiveReviewListResponse
import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridResponse
import com.zentatra.medace.ui.test.subjective.SubjectiveGridListBottomSheetFragment

class GridResponseCallback(
    private val fragment: SubjectiveGridListBottomSheetFragment,
    private val callbackType: Int
) : ErrorHandlingCallback<Any?>(null, fragment) {

    /**
     * Results are cast to a nullable type: a null result skips all UI work, while a result of
     * another type throws ClassCastException.
     */
    override fun onSuccess(result: Any?) {
        when (callbackType) {
            0 -> {
                val response = result as TestMCQsReviewGridResponse?
                super.onSuccess(response)
                if (response != null) {
                    fragment.subjectiveViewModel.reviewGridResponse = response
                    fragment.binding!!.tvTitle.text = fragment.getString(
                        R.string.questions_ob_number_cb,
                        response.all
                    )

                    SubjectiveGridListBottomSheetFragment.updateCounts(
                        fragment,
                        response.answered,
                        response.markedView,
                        response.notVisited
                    )
                    // A null gridAdapter skips the list update without error.
                    fragment.gridAdapter?.submitList(response.questions)
                }
            }
            else -> {
                val list = result as TestSubjectiveReviewListResponse?
                super.onSuccess(list)
                if (list != null) {
                    // Title and counters come only from the first page (currentPage 0); later
                    // pages just add questions.
                    if (fragment.currentPage == 0) {
                        fragment.binding!!.tvTitle.text = fragment.getString(
                            R.string.questions_ob_number_cb,
                            list.all
                        )
                        SubjectiveGridListBottomSheetFragment.updateCounts(
                            fragment,
                            list.answered,
                            list.markedView,
                            list.notVisited
                        )
                    }

                    if (list.questions.isNotEmpty()) {
                        fragment.subjectiveViewModel.pendingList.addAll(list.questions)
                    }

                    // adapterListView is lateinit; nothing is refreshed until it has been set up
                    val adapterListView = try {
                        fragment.adapterListView
                    } catch (e: UninitializedPropertyAccessException) {
                        null
                    }
                    // Until the adapter exists, the page's questions are kept in pendingList but
                    // paging state stays unchanged.
                    if (adapterListView != null) {
                        adapterListView
                            .submitList(
                                fragment.subjectiveViewModel.pendingList
                            )
                        fragment.adapterListView.notifyDataSetChanged()
                        fragment.setupDone = false
                        // A null nextOffset marks the last page; otherwise it becomes the next
                        // page to request, so nextOffset 20 sets currentPage to 20.
                        if (list.nextOffset == null)
                            fragment.listLoaded = true
                        else
                            fragment.currentPage = list.nextOffset
                    }
                }
            }
        }
    }

    override fun onError(
        errorType: ServerError?,
        error: Any?,
        statusCode: Int?,
        exception: Throwable?
    ) {
        // Both modes cast the error body only to pass it to the superclass. The toast falls back
        // to the generic string when errorType or its description is null.
        when (callbackType) {
            0 -> {
                val response = error as TestMCQsReviewGridResponse?
                super.onError(errorType, response, statusCode, exception)
                val errorText = errorType?.errorDescription
                    ?: fragment.requireContext().resources.getString(R.string.something_went_wrong)
                Toast.makeText(fragment.requireContext(), errorText, Toast.LENGTH_SHORT).show()
            }
            else -> {
                val list = error as TestSubjectiveReviewListResponse?
                super.onError(errorType, list, statusCode, exception)
                val errorText = errorType?.errorDescription
                    ?: fragment.requireContext().resources.getString(R.string.something_went_wrong)
                Toast.makeText(fragment.requireContext(), errorText, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
