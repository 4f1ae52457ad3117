package com.zentatra.medace.ui.test.mcqs

import android.view.LayoutInflater
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import androidx.lifecycle.ViewModelProvider
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.binding.DialogTimesUpBinding
import app.pelviren.internal.ActionTimesUpDialogToTestSummary
import app.pelviren.internal.TimesUpDialogFragmentArgs
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.api.pelviren.PelviRenSubmitApiResponse
import com.zentatra.medace.api.pelviren.TestAnsSubmitRequest
import com.zentatra.medace.ui.test.mcqs.submittest.SubmitTestViewModel
import data.resource.Resource
import data.resource.ResultStatus
import filters.ViewUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shown when the time of an MCQ test runs out. It cannot be dismissed: after a short pause it
 * submits the answers and then opens the test summary.
 */
class TimesUpDialogFragment : BaseDialogFragment<DialogTimesUpBinding>(), GeneratedComponentManager<Any> {

    /** The fragment's Hilt component, which the Hilt view model factory reads. */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewUtils.createFactory(this, super.defaultViewModelProviderFactory)


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogTimesUpBinding
        get() = DialogTimesUpBinding::inflate

    val args: TimesUpDialogFragmentArgs by navArgs()

    val submitViewModel: SubmitTestViewModel by viewModels()

    override fun initViews() {
        submitViewModel.submitResult.observe(viewLifecycleOwner) { onSubmitted(it as Resource<*>?) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Leaves the "time's up" message on screen for a moment before submitting.
            delay(SUBMIT_DELAY_MS)
            submitViewModel.submitAnswers(TestAnsSubmitRequest(args.blockId, args.seqId))
        }
    }

    override fun getBaseViewModel(): BaseViewModel = submitViewModel

    override fun getProgressBar(): View = binding.progressBar.root

    fun logEvent(eventName: String, parameters: HashMap<String, Any?>) {
        trackEvent(eventName, parameters)
    }

    private fun onSubmitted(resource: Resource<*>?) {
        when (resource?.status) {
            ResultStatus.SUCCESS -> {
                if ((resource.data as PelviRenSubmitApiResponse?)?.success == true) {
                    // The graph's action pops the test and this dialog, so back from the summary
                    // does not return to the finished test.
                    ViewUtils.navigate(
                        this,
                        ActionTimesUpDialogToTestSummary(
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

    companion object {
        const val SUBMIT_DELAY_MS = 5000L
    }
}
