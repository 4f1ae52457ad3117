package com.zentatra.medace.ui.pyqs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.measurement.l3_2
import com.zentatra.medace.R
import com.zentatra.medace.ui.MainActivity
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import app.ui.base.BaseBottomSheetFragment
import app.callbacks.FragmentCallback
import app.binding.ButtonPanelBinding
import app.testmode.TestModeBottomSheetArgs

class TestModeBottomSheet : BaseBottomSheetFragment<ButtonPanelBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ButtonPanelBinding =
        ButtonPanelBinding::inflate
    private val viewModel: TestModeViewModel by activityViewModels()
    /**
     * Defaults to PRACTICE. It is read only when buttonTwo is tapped, so the last option tapped
     * before then wins.
     */
    var testOfferingType = TestOfferingType.PRACTICE
    override fun initViews() {

        binding.apply {
            title.text = args.title
            buttonOne.setOnClickListener {
                dismiss()
            }
            buttonTwo.setOnClickListener {
                // The event is logged before the request starts, so it records the tap even if the
                // request later fails.
                logStartTestEvent(testOfferingType)
                // Setting the activity-scoped source starts getTestModes through switchMap. The
                // result comes back through modeLiveData, which is observed below.
                viewModel.sourceLiveData.value = testOfferingType
            }

            val practiceModeText = requireContext().getString(R.string.practice_mode)
            val practiceModeAnswer = requireContext().getString(R.string.practice_mode_answer_type)

            val testModeText = requireContext().getString(R.string.test_mode)
            val testModeAnswer = requireContext().getString(R.string.test_mode_answer_type)

            optionPractice.let{
                it.tvTitle.text = practiceModeText
                it.tvSubText.text = practiceModeAnswer
            }
            optionTest.let{
                it.tvTitle.text = testModeText
                it.tvSubText.text = testModeAnswer
            }

            optionTest.answerLayout.setOnClickListener {
                testOfferingType = TestOfferingType.TEST
            }

            optionPractice.answerLayout.setOnClickListener {
                testOfferingType = TestOfferingType.PRACTICE
            }

        }

        // Tied to viewLifecycleOwner, so the observer is removed when the sheet's view is
        // destroyed. The view model itself outlives the sheet.
        viewModel.modeLiveData.observe(viewLifecycleOwner, FragmentCallback(this).observer)
    }

    override fun getViewModel() = viewModel
    override fun getProgressBar() = binding.progressLayout.root
    val args: TestModeBottomSheetArgs by navArgs()


    /**
     * Sends the subject, topic and chapter titles from the nav args, plus the chosen mode as
     * pyq_mode.
     */
    fun logStartTestEvent(testOfferingType: TestOfferingType) {
        val eventName = "tp_topic_details_pyq_start_test_tapped"
        val eventParams = hashMapOf<String,String>(
            "subject_title" to args.subjectTitle,
            "topic_title" to args.title,
            "chapter_title" to args.chapterTitle
        ).apply {
            // The mode is only reported for the start-test event
            if (eventName == "tp_topic_details_pyq_start_test_tapped") {
                put(
                    "pyq_mode",
                    testOfferingType.analyticsValue
                )
            }
        }
        (requireActivity() as MainActivity).analytics?.let {
            l3_2.A0(
                it,
                eventName,
                eventParams
            )
        }
    }
}
