package app.pelviren.internal

import androidx.lifecycle.Observer
import app.test.subjective.ActionTestSubjectiveFragmentToTimesUpSubjectiveDialogFragment
import com.zentatra.medace.ui.test.subjective.TestSubjectiveFragment
import filters.ViewUtils

/**
 * Watches the subjective test's time-up flag. When the countdown has ended it stops the timer,
 * resets the flag (so a recreated view does not open the dialog again) and opens the times-up
 * dialog for the current test.
 */
class DismissObserver(private val fragment: TestSubjectiveFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value != true) return
        val viewModel = fragment.viewModel
        viewModel.cancelTimer()
        viewModel.pageSource.value = false
        val args = fragment.args
        ViewUtils.navigate(
            fragment,
            ActionTestSubjectiveFragmentToTimesUpSubjectiveDialogFragment(
                args.testType,
                args.blockId,
                args.seqId,
                args.topicName,
                args.courseId,
                args.scheduleTestType
            )
        )
    }
}
