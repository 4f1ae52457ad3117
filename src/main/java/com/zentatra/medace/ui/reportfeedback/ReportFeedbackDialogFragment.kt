/*
 * A dialog for reporting a problem with an MCQ: the user taps issue items taken from the
 * navigation args and may type feedback. The submit button follows
 * ReportFeedbackViewModel.validityMediator, which is true once an item has been tapped or the text
 * is non-blank. Submit builds a CommonFeedbackRequest and puts it in ratingLiveData. The resulting
 * resultLiveData is observed through a FragmentCallback with this fragment as its Receiver.
 * Success shows a thank-you and closes; an error shows its message.
 */
package com.zentatra.medace.ui.reportfeedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.zentatra.medace.R
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.callbacks.FragmentCallback
import app.binding.ItemReportFeedbackBinding
import app.binding.ReportFeedbackBinding
import dagger.hilt.android.AndroidEntryPoint
import app.report.ui.ReportFeedbackDelegate as ReportFeedbackItemDelegate
import app.listener.IndexedObjectListener
import com.zentatra.medace.api.mcq.CommonFeedbackRequest
import com.zentatra.medace.api.mcq.ReportFeedback
import filters.onTextChanged
import app.feedback.ReportFeedbackDialogArgs
import app.feedback.HiltReportFeedbackFragmentBase
import api2.AppUtils
import app.dialog.DialogHelper
import data.resource.Resource
import data.resource.ResultStatus

@AndroidEntryPoint
class ReportFeedbackDialogFragment : HiltReportFeedbackFragmentBase<ReportFeedbackBinding>(),
    FragmentCallback.Receiver {

    /** The report was sent: the user is thanked and the dialog closes; a failure shows its message. */
    override fun onValueChanged(value: Any?) {
        // A null value returns early; any other value is cast to Resource.
        val resource = value as Resource<*>? ?: return
        when (resource.status) {
            ResultStatus.SUCCESS -> {
                // The thank-you dialog is opened from the fragment's context before the dismiss
                // call, with an empty callback.
                DialogHelper.showThankYouDialog(requireContext()) {}
                dismiss()
            }
            // No server error is passed, only the resource's message.
            ResultStatus.ERROR -> showError(null, resource.message)
            ResultStatus.LOADING -> Unit
        }
    }


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ReportFeedbackBinding
        get() = ReportFeedbackBinding::inflate

    override fun initViews() {
        // The argument items are copied into a mutable list; the same item objects go to the
        // adapter and are later filtered by isSelected on submit.
        selectedItems = ArrayList(args.list.toList())
        viewModel.resultLiveData.observe(
            viewLifecycleOwner,
            FragmentCallback(
                this
            ).observer
        )
        viewModel.validityMediator.observe(viewLifecycleOwner) {
            // A null mediator value counts as invalid and keeps submit disabled.
            binding.submitButton.isEnabled = it == true
        }

        binding.run {

            feedbackLayout.etEnterTextHere.setHint(
                getString(R.string.enter_your_feedback_here_dots)
            )
            feedbackLayout.tvCharCount.text = getString(R.string._250, 0)

            // Each edit updates the counter and validity. Example: text of two spaces shows a
            // length of 2 but is blank, so isValidLiveData becomes false.
            feedbackLayout.etEnterTextHere.onTextChanged { text ->
                feedbackLayout.tvCharCount.text = getString(R.string._250, text?.length ?: 0)
                viewModel.isValidLiveData.value = !text.isNullOrBlank()
            }

            titleText.text = args.title
            questionNoText.text = getString(R.string.question_no_colon_value, args.questionNo)

            recyclerItems.layoutManager = AppUtils.createWrapLayoutManager(requireContext())
            recyclerItems.adapter = ItemListAdapter(
                IndexedObjectListener { _, _ -> viewModel.isEnabledLiveData.value = true },
                ReportFeedbackItemDelegate(
                    ItemReportFeedbackBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), null
                    )
                )
            ).apply {
                submitList(ArrayList<Any>(selectedItems))
            }

            submitButton.setOnClickListener {
                // The chosen issues' ids joined with "|" and the typed text; setting ratingLiveData
                // starts reportFeedback through switchMap, and the result arrives via
                // resultLiveData.
                val issues = selectedItems.filter { it.isSelected }.joinToString(separator = "|") { it.id.toString() }
                viewModel.ratingLiveData.value = CommonFeedbackRequest(
                    args.mcqId,
                    issues,
                    args.blockId,
                    0,
                    feedbackLayout.etEnterTextHere.text.toString(),
                    "MCQ",
                    0L
                )
            }
            cancelButton.setOnClickListener {
                dismiss()
            }
        }

    }

    override fun getViewModel(): BaseViewModel = viewModel
    val args: ReportFeedbackDialogArgs by navArgs()
    val viewModel: ReportFeedbackViewModel by viewModels()

    var selectedItems = arrayListOf<ReportFeedback>()
}
