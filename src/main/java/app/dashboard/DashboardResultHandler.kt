package app.dashboard

import app.constants.StudyPlanClickType
import androidx.navigation.ActionOnlyNavDirections
import app.extensions.navigateTo
import androidx.navigation.fragment.findNavController
import com.zentatra.medace.R
import com.zentatra.medace.model.StudyPlanFilterModel
import com.zentatra.medace.ui.tpdashboard.TPDashBoardFragment

/**
 * Result callback whose expected type depends on kind: 0 takes List<String>, 1 and 2 take Boolean,
 * and any other value takes StudyPlanFilterModel. A mismatched type throws ClassCastException.
 */
class DashboardResultHandler(private val fragment: TPDashBoardFragment, private val kind: Int) :
    Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val mappedList = result as List<String>
                // The whole list is wrapped in one pair with an empty key, so the adapter receives
                // a single entry.
                fragment.nameAdapter?.submitList(listOf(Pair("", mappedList)))
            }

            1 -> {
                val isEnabled = result as Boolean
                // Only true triggers a refresh. false is ignored.
                if (isEnabled) {
                    fragment.tpDashboardViewModel.refreshData()
                }
            }

            2 -> {
                val isEnabled = result as Boolean
                if (isEnabled) {
                    fragment.refreshFeed()
                }
            }

            else -> {
                val selectedFilter = result as StudyPlanFilterModel
                // The choice is taken once, by one listener: each view of the home adds a listener,
                // and a new view would otherwise get the last choice again.
                fragment.findNavController().getBackStackEntry(R.id.tpDashboardFragment).savedStateHandle
                    .remove<Any>("study_planner_filter_selection") ?: return
                // CSP creates a plan with no course, VSP views the plan, and OA opens overdue
                // tasks.
                when (selectedFilter.selectedFilterType) {
                    StudyPlanClickType.CSP -> {
                        fragment.navigateTo(ActionOpenCreateStudyPlan(courseId = null))
                    }

                    StudyPlanClickType.VSP -> {
                        fragment.navigateTo(ActionOnlyNavDirections(R.id.action_open_view_study_plan))
                    }

                    StudyPlanClickType.OA -> {
                        fragment.navigateTo(
                            ActionOnlyNavDirections(R.id.action_tpDashboardFragment_to_overdueTaskFragment)
                        )
                    }
                }
            }
        }
    }
}
