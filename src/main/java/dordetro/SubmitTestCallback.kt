/*
 * Handles the results of two requests made from the submit dialog; actionId, fixed at
 * construction, picks which one. For 0 it reads a submit response: on success it navigates to
 * ZenleVan, otherwise it shows a toast. For any other value it reads the review-grid response,
 * fills the dialog's confirmation text and counters, and shows its buttons. Both paths call the
 * base ErrorHandlingCallback first, and submit errors are also passed to the fragment's
 * handleError.
 */
package dordetro

import android.widget.Toast
import com.zentatra.medace.R
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.pelviren.PelviRenSubmitApiResponse
import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridResponse
import com.zentatra.medace.ui.test.subjective.dordetro.DordeTroDialogFragment
import api.ErrorHandlingCallback
import filters.hide
import filters.navigateTo
import filters.show

// actionId 0 handles the submit response, any other value handles the review grid response
class SubmitTestCallback(private val fragment: DordeTroDialogFragment,
                                 private val actionId : Int) : ErrorHandlingCallback<Any>(null, fragment) {
    override fun onSuccess(response: Any?) {
        when (actionId) {
            0 -> {
                super.onSuccess(response)
                // A null response does nothing beyond the base call: there is no toast and no
                // navigation.
                val responseFromServer = response as PelviRenSubmitApiResponse?
                responseFromServer?.let {
                    if (it.success) {
                        // The action pops the whole test graph, this dialog included.
                        // The arguments are read after dismiss from the same fragment instance.
                        val action =
                            ActionSubmitTestDialogFragmentToZenleVan(
                                testType = fragment.args.testType,
                                blockId = fragment.args.blockId,
                                seqId = fragment.args.seqId,
                                topicName = fragment.args.topicId,
                                courseId = fragment.args.courseId,
                                scheduleTestType = fragment.args.testCategory
                            )
                        // The destination gets the dialog's topicId as topicName and its
                        // testCategory as scheduleTestType. logCleverTap keeps its default of
                        // true.
                        fragment.navigateTo(action)
                    } else {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            else -> {
                super.onSuccess(response)
                val reviewGridResponse = response as TestMCQsReviewGridResponse?
                reviewGridResponse?.let {
                    val binding = fragment.viewBinding
                    binding.apply {
                        // The prompt and both buttons are shown only once the grid has arrived.
                        tvSubmitTest.show()
                        tvTestInfo.show()
                        btnNo.show()
                        btnYes.show()
                        tvSubmitTest.text = fragment.getString(R.string.are_you_sure_submit_test)
                        tvTestInfo.text = fragment.getString(R.string.you_cannot_resume_test_submitted)
                        btnYes.text = fragment.getString(R.string.yes)
                        btnNo.text = fragment.getString(R.string.no)

                        // Only three tiles are used: answered, review and notVisited. The skipped
                        // and guess tiles are hidden.
                        answered.secondaryView.setText(R.string.tests_answered)
                        skipped.root.hide()
                        review.secondaryView.setText(R.string.tests_review)
                        guess.root.hide()
                        notVisited.secondaryView.setText(R.string.not_attempted)

                        // The counts are turned into strings through templates and placed in each
                        // tile's primary view.
                        answered.primaryView.text = "${it.answered}"
                        review.primaryView.text = "${it.markedView}"
                        notVisited.primaryView.text = "${it.notVisited}"
                    }
                }
            }
        }
    }

    override fun onError(
        errorResponse: ServerError?,
        response: Any?,
        requestCode: Int?,
        t: Throwable?
    ) {
        when (actionId) {
            0 -> {
                // The response is cast to the submit type before the base call, so a non-null
                // response of another type throws before handleError runs.
                super.onError(
                    errorResponse,
                    response as PelviRenSubmitApiResponse?,
                    requestCode,
                    t
                )
                // handleError gets the server error and the throwable's message, which is null
                // when no throwable was passed.
                fragment.handleError(errorResponse, t?.message)
            }
            else -> super.onError(errorResponse, response, requestCode, t)
        }
    }
}
