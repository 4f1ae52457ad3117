package com.zentatra.medace.ui.test.subjective.dordetro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import api2.AppUtils
import app.binding.SharedViewBinding2
import app.binding.SubmitTestDialogLayoutBinding
import app.test.subjective.HiltTimesUpDialogBase
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridRequest
import com.zentatra.medace.ui.common.component.MedAceButton
import dordetro.DordeTroDialogFragmentArgs
import dordetro.SubmitClickListener
import dordetro.SubmitTestCallback
import dordetro.SubmitTestInflater
import filters.ViewUtils

/**
 * Asks before the subjective test is submitted. It first loads the answer counts of the test and
 * shows them; yes submits the answers (then the summary opens), no closes the dialog.
 */
class DordeTroDialogFragment : HiltTimesUpDialogBase<SubmitTestDialogLayoutBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SubmitTestDialogLayoutBinding
        get() = SubmitTestInflater

    val args: DordeTroDialogFragmentArgs by navArgs()

    val submitViewModel: DordeTroViewModel by viewModels()

    /** The dialog's views with the counter rows typed. */
    val viewBinding: SubmitCounts
        get() = SubmitCounts(binding)

    override fun initViews() {
        submitViewModel.gridState.observe(viewLifecycleOwner, SubmitTestCallback(this, 1).observer)
        submitViewModel.submitState.observe(viewLifecycleOwner, SubmitTestCallback(this, 0).observer)
        binding.btnYes.setOnClickListener(SubmitClickListener(this, 0))
        binding.btnNo.setOnClickListener(SubmitClickListener(this, 1))
        val product = AppUtils.productCodeFor(
            submitViewModel.getPreferences().readString("PRODUCT_CHOOSEN", "BS") ?: ""
        )
        submitViewModel.fetchReviewGrid(TestMCQsReviewGridRequest(args.blockId, product, args.seqId))
    }

    override fun getBaseViewModel(): BaseViewModel = submitViewModel

    override fun getProgressBar(): View = binding.progressBar.root

    fun navigateTo(directions: NavDirections) {
        ViewUtils.navigate(this, directions)
    }

    fun handleError(error: ServerError?, message: String?) {
        showError(error, message)
    }

    /** The dialog's views, with the counter rows (count and label) typed. */
    class SubmitCounts(binding: SubmitTestDialogLayoutBinding) {
        val tvSubmitTest: TextView = binding.tvSubmitTest
        val tvTestInfo: TextView = binding.tvTestInfo
        val btnNo: MedAceButton = binding.btnNo
        val btnYes: MedAceButton = binding.btnYes
        val answered = CountRow(binding.answered)
        val skipped = CountRow(binding.skipped)
        val review = CountRow(binding.review)
        val guess = CountRow(binding.guess)
        val notVisited = CountRow(binding.notVisited)
    }

    /** One counter row: primaryView is the count and secondaryView the label. */
    class CountRow(row: SharedViewBinding2) {
        val root: View = row.root
        val primaryView: TextView = row.primaryView as TextView
        val secondaryView: TextView = row.secondaryView as TextView
    }
}
