package app.overdue

import app.studyplan.StudyPlanRequests
import com.zentatra.medace.api.studyplan.SetDateRequest
import com.zentatra.medace.ui.studyplan.overduetask.OverdueTaskViewModel

/**
 * The overdue tasks' requests: kind 0 reschedules (input: Pair of the new dates and the plan id),
 * any other kind loads the overdue tasks (input ignored). Both return LiveData of Resource states.
 */
class OverdueTaskViewModelAction(
    private val viewModel: OverdueTaskViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? =
        when (kind) {
            0 -> {
                val request = it as Pair<*, *>
                StudyPlanRequests.setDate(viewModel.studyPlanUseCase, request.first as SetDateRequest, request.second as String)
            }
            else -> StudyPlanRequests.overdues(viewModel.studyPlanUseCase)
        }
}
