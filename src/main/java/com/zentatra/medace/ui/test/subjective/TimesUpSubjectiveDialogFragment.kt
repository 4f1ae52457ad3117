package com.zentatra.medace.ui.test.subjective

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.zentatra.medace.R
import com.zentatra.medace.api.pelviren.PelviRenSubmitApiResponse
import com.zentatra.medace.ui.test.mcqs.submittest.SubmitTestViewModel
import app.binding.DialogTimesUpBinding
import app.test.subjective.HiltTimesUpDialogBase
import app.test.subjective.SubmitTimesUpCoroutine
import app.test.subjective.TestSummaryAction
import app.test.subjective.TimesUpSubjectiveDialogFragmentArgs
import app.ui.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import data.resource.Resource
import data.resource.ResultStatus
import filters.ViewUtils
import kotlinx.coroutines.launch

/**
 * Shown when the subjective test's time runs out: after a short pause it submits the test and
 * opens the summary. It cannot be dismissed; the submit flow is the only way out.
 */
@AndroidEntryPoint
class TimesUpSubjectiveDialogFragment : HiltTimesUpDialogBase<DialogTimesUpBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogTimesUpBinding
        get() = DialogTimesUpBinding::inflate

    val submitViewModel: SubmitTestViewModel by viewModels()

    val args: TimesUpSubjectiveDialogFragmentArgs by navArgs()

    /**
     * The test's shared view model (nav_test_subjective graph): its timer is stopped once the
     * test is submitted.
     */
    val testViewModel: TestSubjectiveViewModel by navGraphViewModels(R.id.nav_test_subjective) {
        defaultViewModelProviderFactory
    }

    override fun getProgressBar(): View {
        return binding.progressBar.root
    }

    /**
     * The observer is attached before the submit coroutine starts. Submission begins as soon as
     * the view is initialized, with no user action.
     */
    override fun initViews() {
        isCancelable = false
        submitViewModel.submitResult.observe(viewLifecycleOwner) { onSubmitted(it as Resource<*>?) }

        viewLifecycleOwner.lifecycleScope.launch { SubmitTimesUpCoroutine(this@TimesUpSubjectiveDialogFragment).run() }
    }

    private fun onSubmitted(resource: Resource<*>?) {
        when (resource?.status) {
            ResultStatus.SUCCESS -> {
                if ((resource.data as PelviRenSubmitApiResponse?)?.success == true) {
                    testViewModel.cancelTimer()
                    // The graph's action pops the test and this dialog, so back from the summary
                    // does not return to the finished test.
                    ViewUtils.navigate(
                        this,
                        TestSummaryAction(
                            args.testType,
                            args.blockId,
                            args.seqId,
                            args.topicName,
                            args.courseId,
                            args.scheduleTestType
                        )
                    )
                } else {
                    Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }
            }
            ResultStatus.ERROR -> showError(null, resource.message)
            else -> Unit
        }
    }

    /**
     * The fragment-scoped submit view model serves as this dialog's base view model.
     */
    override fun getBaseViewModel(): BaseViewModel {
        return submitViewModel
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
