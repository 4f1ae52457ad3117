package app.overdue

import base.showNoDataMessage
import com.zentatra.medace.api.studyplan.contents.StudyPlanOverDueTopicContents
import com.zentatra.medace.ui.studyplan.overduetask.OverdueTaskFragment

/**
 * Observer shared by two streams; kind decides the cast, so a mismatched kind fails with
 * ClassCastException.
 */
class OverdueTaskListObserver(
    private val `fragment`: OverdueTaskFragment,
    private val `kind`: Int,
): (Any?) -> Unit {
  override fun invoke(it: Any?): Unit = when (kind) {
    0 -> {
      // An empty list turns on the no-data message.
      val it = it as List<StudyPlanOverDueTopicContents>
      { fragment.verticalAdapter.submitList(it); showNoDataMessage(fragment, it.isEmpty()) }()
    }
    else ->
      with(it as Boolean) {
        { fragment.overdueViewModel.refreshTrigger.value = true
        }()
      }
  }
}
