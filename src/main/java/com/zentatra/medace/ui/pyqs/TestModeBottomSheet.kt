/*
 * A bottom sheet where the user picks practice or test mode for a previous-year-question test and
 * then starts it. Taps on close, start and the two mode rows go to TestModeClickListener with a
 * code, and Start also raises startRequested. The start result comes from the activity-scoped
 * TestModeViewModel.startState, observed in initViews. onStarted ignores it unless a start was
 * requested here; it shows the progress view while loading, navigates to the test screen with
 * testOfferingType and the nav args on success, or shows the error. logStartTestEvent sends the
 * start tap to analytics.
 */
package com.zentatra.medace.ui.pyqs

import android.view.LayoutInflater
import api.serverError
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.zentatra.medace.R
import com.zentatra.medace.ui.MainActivity
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import app.ui.base.BaseBottomSheetFragment
import app.testmode.ActionTestModeBottomSheetToPelviRenFragment
import app.testmode.TestModeClickListener
import data.resource.Resource
import data.resource.ResultStatus
import filters.ViewUtils
import app.binding.ButtonPanelBinding
import app.testmode.BottomSheetBindingInflater
import app.testmode.TestModeBottomSheetArgs

class TestModeBottomSheet : BaseBottomSheetFragment<ButtonPanelBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ButtonPanelBinding
        get() = BottomSheetBindingInflater

    /**
     * Without this JvmName, the property's getter would compile to getViewModel() and clash with
     * the getViewModel override below.
     */
    @get:JvmName("sheetViewModel")
    private val viewModel: TestModeViewModel by activityViewModels()

    /** The sheet's view model under the name its click listener uses. */
    val testModeViewModel: TestModeViewModel
        get() = viewModel

    /**
     * Defaults to PRACTICE. It is read when Start is tapped, so the last option tapped before then
     * wins.
     */
    var testOfferingType = TestOfferingType.PRACTICE

    /** Set by Start: the activity-scoped start result replays an earlier result to a new sheet. */
    private var startRequested = false

    override fun initViews() {
        binding.apply {
            textView.text = args.title
            // 0 close, 1 start the test, 2 practice mode, 3 test mode.
            imageView.setOnClickListener(TestModeClickListener(this@TestModeBottomSheet, 0))
            button.setOnClickListener {
                // The flag is raised before the listener runs, so any start result emitted while
                // the listener runs is already accepted by onStarted.
                startRequested = true
                TestModeClickListener(this@TestModeBottomSheet, 1).onClick(it)
            }

            // labelOne and labelTwo are cast to TextView before their text is set; the cast throws
            // if either view is of another type.
            itemOne.let {
                (it.labelOne as TextView).text = getString(R.string.practice_mode)
                (it.labelTwo as TextView).text = getString(R.string.practice_mode_answer_type)
            }
            itemTwo.let {
                (it.labelOne as TextView).text = getString(R.string.test_mode)
                (it.labelTwo as TextView).text = getString(R.string.test_mode_answer_type)
            }
            itemOne.secondaryView.setOnClickListener(TestModeClickListener(this@TestModeBottomSheet, 2))
            itemTwo.secondaryView.setOnClickListener(TestModeClickListener(this@TestModeBottomSheet, 3))
        }

        // Because the view model is shared with the activity, a newly opened sheet's observer at
        // once receives the last start result; startRequested is what keeps that replay from
        // acting.
        viewModel.startState.observe(viewLifecycleOwner) { onStarted(it as Resource<*>?) }
    }

    /** The test started: open it in the chosen mode. */
    private fun onStarted(resource: Resource<*>?) {
        // Example: a sheet reopened after an earlier success gets SUCCESS replayed, but
        // startRequested is false, so it does not navigate.
        if (!startRequested) return
        when (resource?.status) {
            // LOADING leaves the flag set, so the SUCCESS or ERROR that follows is still handled.
            ResultStatus.LOADING -> getProgressBar().visibility = android.view.View.VISIBLE
            ResultStatus.SUCCESS -> {
                // The flag is cleared before navigating, so a later replay of this same SUCCESS
                // cannot navigate a second time.
                startRequested = false
                getProgressBar().visibility = android.view.View.GONE
                ViewUtils.navigate(
                    this,
                    ActionTestModeBottomSheetToPelviRenFragment(
                        testType = testOfferingType,
                        blockId = args.blockId,
                        seqId = args.seqId,
                        courseId = args.courseId,
                        topicName = args.topicName,
                        testDuration = args.testDuration,
                        subjectTitle = args.subjectTitle,
                        chapterTitle = args.chapterTitle,
                        timeSpent = 0L
                    )
                )
            }
            ResultStatus.ERROR -> {
                startRequested = false
                getProgressBar().visibility = android.view.View.GONE
                showError(resource.serverError(), resource.message)
            }
            // A null resource leaves the flag set and changes nothing.
            null -> Unit
        }
    }

    override fun getViewModel() = viewModel
    /**
     * The progress indicator is the root view of itemThree.
     */
    override fun getProgressBar() = binding.itemThree.root
    val args: TestModeBottomSheetArgs by navArgs()


    /**
     * Sends the subject, topic (args.title) and chapter titles, plus pyq_mode from the given
     * type's analyticsValue. requireActivity is cast to MainActivity, which throws under any other
     * host, and the event is pushed only when its analytics is non-null.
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
            it.pushEvent(
                eventName,
                eventParams
            )
        }
    }
}
