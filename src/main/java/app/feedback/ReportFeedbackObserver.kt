package app.feedback

import com.zentatra.medace.api.mcq.CommonFeedbackRequest
import com.zentatra.medace.ui.reportfeedback.ReportFeedbackViewModel

/**
 * Modes 0 and 1 recompute the form's validity from a changed flag (0: the text became valid or
 * not, 1: an issue was tapped or not); any other mode sends the feedback request (the input is a
 * CommonFeedbackRequest) and returns its LiveData.
 */
class ReportFeedbackObserver(val viewModel: ReportFeedbackViewModel, val mode: Int) : (Any?) -> Any? {
    fun invoke(it: Boolean) {
        when (mode) {
            0 -> viewModel.validityMediator.value = it || viewModel.isEnabledLiveData.value == true
            else -> viewModel.validityMediator.value = it || viewModel.isValidLiveData.value == true
        }
    }

    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> invoke(p1 as Boolean)
        1 -> invoke(p1 as Boolean)
        else -> viewModel.mcqUC.sendFeedback(p1 as CommonFeedbackRequest)
    }
}
