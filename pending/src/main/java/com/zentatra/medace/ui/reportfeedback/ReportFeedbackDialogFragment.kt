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
import delegates.ReportFeedbackItemDelegate
import extensions.onTextChanged
import app.feedback.ReportFeedbackDialogArgs
import api2.AppUtils

@AndroidEntryPoint
class ReportFeedbackDialogFragment : BaseDialogFragment<ReportFeedbackBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ReportFeedbackBinding =
        ReportFeedbackBinding::inflate

    override fun initViews() {
        // Copies the argument list so the adapter holds its own mutable list.
        selectedItems = args.list.toMutableList() as ArrayList<Any>
        viewModel.resultLiveData.observe(
            viewLifecycleOwner,
            FragmentCallback(
                this
            ).observer
        )
        viewModel.validityMediator.observe(viewLifecycleOwner) {
            // The mediator can hold null before its sources emit, so only an explicit true enables
            // submit.
            binding.submitButton.isEnabled = it == true
        }

        binding.run {

            feedbackLayout.etEnterTextHere.setHint(
                getString(R.string.enter_your_feedback_here_dots)
            )
            // The counter shows 0 until the first edit; _250 is formatted with the current text
            // length.
            feedbackLayout.tvCharCount.text = getString(R.string._250, 0)

            feedbackLayout.etEnterTextHere.onTextChanged { text ->
                feedbackLayout.tvCharCount.text = getString(R.string._250, text.length)
                // Whitespace-only text does not count as valid feedback.
                viewModel.isValidLiveData.value = text.isNotBlank()
            }

            titleText.text = args.title
            questionNoText.text = getString(R.string.question_no_colon_value, args.questionNo)

            recyclerItems.layoutManager = AppUtils.getFlexboxLayoutManager(requireContext())
            // Any item tap enables submit. Nothing here sets it back to false.
            recyclerItems.adapter = ItemListAdapter(
                { viewModel.isEnabledLiveData.value = true },
                ReportFeedbackItemDelegate(
                    ItemReportFeedbackBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), null, false
                    )
                )
            ).apply {
                submitList(selectedItems)
            }

            submitButton.setOnClickListener {
                // Setting ratingLiveData to the typed text starts reportFeedback through
                // switchMap, and the result arrives via resultLiveData.
                viewModel.ratingLiveData.value = feedbackLayout.etEnterTextHere.text.toString()
            }
            cancelButton.setOnClickListener {
                dismiss()
            }
        }

    }

    override fun getViewModel(): BaseViewModel = viewModel
    val args: ReportFeedbackDialogArgs by navArgs()
    private val viewModel: ReportFeedbackViewModel by viewModels()

    var selectedItems = arrayListOf<Any>()
}
