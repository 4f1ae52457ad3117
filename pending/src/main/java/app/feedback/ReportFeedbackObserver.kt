package app.feedback

import com.zentatra.medace.api.mcq.CommonFeedbackRequest
import com.zentatra.medace.ui.reportfeedback.ReportFeedbackViewModel

// Modes 0 and 1 update the combined flag; any other mode sends a feedback request.
class ReportFeedbackObserver(val viewModel: ReportFeedbackViewModel, val mode: Int) : (Any?) -> Any? {
    /**
     * Mode 0 combines the value with isValidLiveData; every other mode uses isEnabledLiveData.
     */
    fun invoke(it: Boolean) {
        when (mode) {
            0 -> viewModel.resultLiveData.value = it || viewModel.isValidLiveData.value == true
            else -> viewModel.resultLiveData.value = it || viewModel.isEnabledLiveData.value == true
        }
    }

    /**
     * Modes 0 and 1 need a Boolean and return Unit. Other modes need a CommonFeedbackRequest. A
     * wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> invoke(p1 as Boolean)
        1 -> invoke(p1 as Boolean)
        else -> viewModel.mcqUseCase.sendFeedback(p1 as CommonFeedbackRequest)
    }
}
