/*
 * Loads the answer counts before an MCQ test is submitted, asks for confirmation and submits
 * through SubmitTestViewModel. initViews wires both buttons, observes gridState and submitResult,
 * then requests the review grid for the test's block, product code and sequence, and showCounts
 * fills the five count rows from it. Tapping yes posts a submit request. On a successful response
 * onSubmitted closes the dialog and leaves a "test_submitted" flag on the screen beneath; on a
 * failed one the dialog stays open with a message.
 */
package com.zentatra.medace.ui.test.mcqs.submittest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import api2.AppUtils
import app.binding.SubmitTestDialogLayoutBinding
import app.submittest.HiltViewBindingDialogFragment
import app.submittest.SubmitTestDialogFragmentArgs
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.pelviren.PelviRenSubmitApiResponse
import com.zentatra.medace.api.pelviren.TestAnsSubmitRequest
import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridRequest
import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridResponse
import dagger.hilt.android.AndroidEntryPoint
import data.resource.Resource
import data.resource.ResultStatus
import dordetro.SubmitTestInflater
import filters.hide
import filters.show

/**
 * Asks before an MCQ test is submitted: shows how many questions are answered, skipped, guessed,
 * marked for review and not visited, then submits on yes. A successful submit closes the dialog
 * and reports "test_submitted" to the test screen, which opens the summary.
 */
@AndroidEntryPoint
class SubmitTestDialogFragment : HiltViewBindingDialogFragment<SubmitTestDialogLayoutBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SubmitTestDialogLayoutBinding
        get() = SubmitTestInflater

    val args: SubmitTestDialogFragmentArgs by navArgs()

    /**
     * Both requests and their results live in this dialog's own view model.
     */
    val submitViewModel: SubmitTestViewModel by viewModels()

    override fun initViews() {
        // No simply closes the dialog; yes sends a new submit request on each tap.
        binding.btnNo.setOnClickListener { dismiss() }
        binding.btnYes.setOnClickListener {
            submitViewModel.submitAnswers(TestAnsSubmitRequest(args.blockId, args.seqId))
        }
        // Both observers are registered before the grid is requested and follow the view's
        // lifecycle.
        submitViewModel.gridState.observe(viewLifecycleOwner) { showCounts(it as Resource<*>?) }
        submitViewModel.submitResult.observe(viewLifecycleOwner) { onSubmitted(it as Resource<*>?) }
        // The stored product choice, with default "BS" and "" when the read gives null, is turned
        // into the product code that the grid request carries.
        val product = AppUtils.productCodeFor(
            submitViewModel.getPreferences().readString("PRODUCT_CHOOSEN", "BS") ?: ""
        )
        submitViewModel.fetchReviewGrid(TestMCQsReviewGridRequest(args.blockId, product, args.seqId))
    }

    override fun getBaseViewModel(): BaseViewModel = submitViewModel

    fun logEvent(eventName: String, parameters: HashMap<String, Any?>) {
        trackEvent(eventName, parameters)
    }

    override fun getProgressBar(): View = binding.progressBar.root

    private fun showCounts(resource: Resource<*>?) {
        when (resource?.status) {
            // The progress bar shows while loading and hides on every other result.
            ResultStatus.LOADING -> binding.progressBar.root.show()
            ResultStatus.ERROR -> {
                binding.progressBar.root.hide()
                showError(null, resource.message)
            }
            ResultStatus.SUCCESS -> {
                binding.progressBar.root.hide()
                // Null data stops here: the progress bar is hidden, but texts and counts stay as
                // the layout set them.
                val grid = resource.data as TestMCQsReviewGridResponse? ?: return
                // The prompt and button texts are set only once the counts arrive.
                binding.tvSubmitTest.text = getString(R.string.are_you_sure_submit_test)
                binding.tvTestInfo.text = getString(R.string.you_cannot_resume_test_submitted)
                binding.btnYes.text = getString(R.string.yes)
                binding.btnNo.text = getString(R.string.no)
                setCount(binding.answered.primaryView, binding.answered.secondaryView, grid.answered, R.string.tests_answered)
                setCount(binding.skipped.primaryView, binding.skipped.secondaryView, grid.skip, R.string.tests_skipped)
                setCount(binding.guess.primaryView, binding.guess.secondaryView, grid.guess, R.string.tests_guessed)
                // The review row shows the grid's markedView count.
                setCount(binding.review.primaryView, binding.review.secondaryView, grid.markedView, R.string.tests_review)
                setCount(binding.notVisited.primaryView, binding.notVisited.secondaryView, grid.notVisited, R.string.tests_not_visited)
            }
            null -> Unit
        }
    }

    /**
     * Both views are cast to TextView, so any other view type throws; the count is written as
     * plain digits, e.g. 12 as "12".
     */
    private fun setCount(count: View, label: Any?, value: Int, labelRes: Int) {
        (count as TextView).text = value.toString()
        (label as TextView).setText(labelRes)
    }

    private fun onSubmitted(resource: Resource<*>?) {
        when (resource?.status) {
            ResultStatus.LOADING -> binding.progressBar.root.show()
            ResultStatus.ERROR -> {
                binding.progressBar.root.hide()
                showError(null, resource.message)
            }
            ResultStatus.SUCCESS -> {
                binding.progressBar.root.hide()
                // A null response or a success flag other than true counts as a failure.
                val response = resource.data as PelviRenSubmitApiResponse?
                if (response?.success == true) {
                    // The dialog leaves the back stack first, so the test screen can open the summary.
                    val navController = findNavController()
                    // currentBackStackEntry is read after the pop, so the flag lands on the entry
                    // beneath the dialog, not on the dialog's own entry, which is gone.
                    navController.popBackStack()
                    navController.currentBackStackEntry?.savedStateHandle?.set("test_submitted", true)
                } else {
                    // On an unsuccessful response the dialog stays open and only a toast is shown.
                    Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }
            }
            null -> Unit
        }
    }
}
