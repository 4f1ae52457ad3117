package app.overdue

import app.ui.base.BaseMultiListFragment
import com.zentatra.medace.api.studyplan.response.SPOverDue
import com.zentatra.medace.ui.studyplan.overduetask.OverdueTaskFragment

/**
 * kind 0: shows the overdue days (or the no-data message when there are none); any other kind
 * reloads the list.
 */
class OverdueTaskListObserver(
    private val fragment: OverdueTaskFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val groups = it as List<SPOverDue>? ?: emptyList()
                fragment.verticalAdapter.submitList(ArrayList<Any>(groups))
                BaseMultiListFragment.showNoDataMessage(fragment, groups.isEmpty())
            }
            else -> fragment.overdueViewModel.refreshTrigger.value = true
        }
    }
}
