/*
 * Builds the navigation actions the test-prep home follows: to the subscription get-started flow,
 * to the study-planner filter bottom sheet and to the search screen.
 */
package dashboard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.dashboard.ActionOpenTpSearch
import app.dashboard.ActionTpDashboardToGetStartedWithSubscription
import com.zentatra.medace.R

/**
 * Directions from the test-prep home's toolbar and cards.
 */
object TPDashBoardFragmentDirections {
    @JvmStatic
    fun actionTpDashboardToGetStartedWithSubscription(): NavDirections =
        ActionTpDashboardToGetStartedWithSubscription()

    /**
     * Carries only the action id with no arguments, the same direction StudyPlanClickHandler
     * navigates by.
     */
    @JvmStatic
    fun actionTpDashboardFragmentToStudyPlannerFilterBottomSheetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tpDashboardFragment_to_studyPlannerFilterBottomSheetFragment)

    @JvmStatic
    fun actionOpenTpSearch(): NavDirections = ActionOpenTpSearch()
}
