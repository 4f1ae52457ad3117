package app.overdue

import androidx.lifecycle.asLiveData
import com.zentatra.medace.api.studyplan.SetDateRequest
import com.zentatra.medace.ui.studyplan.overduetask.OverdueTaskViewModel
import kotlinx.coroutines.Dispatchers

class OverdueTaskViewModelAction(
    private val `viewModel`: OverdueTaskViewModel,
    private val `kind`: Int,
): (Any?) -> Any? {
  /**
   * kind 0 saves a date for the plan id in second; any other kind reloads overdue topics on
   * Dispatchers.IO, ignoring the Boolean.
   */
  override fun invoke(it: Any?): Any? =
      when (kind) {
        0 -> {
          val it = it as @ParameterName(name = "studyPlanRequest")
               Pair<SetDateRequest, String>
          viewModel.studyPlanUseCase.setDate(it.first, it.second)
        }
        else -> {
          val it = it as Boolean
          val useCase = viewModel.studyPlanUseCase
          val params = useCase.paramsProvider.getParams()
          useCase.repository.getOverdueTopics(params).asLiveData(Dispatchers.IO)
        }
      }
}
