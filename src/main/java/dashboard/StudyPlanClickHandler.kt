package dashboard

import androidx.navigation.ActionOnlyNavDirections
import app.listener.IndexedObjectListener
import com.zentatra.medace.R
import com.zentatra.medace.ui.tpdashboard.TPDashBoardFragment
import filters.navigateTo

/**
 * A tap on the study-plan section of the test-prep home opens the study-planner menu (create,
 * view or overdue plans).
 */
class StudyPlanClickHandler(private val fragment: TPDashBoardFragment) : IndexedObjectListener {
    override fun onItemClick(position: Int, item: Any?) {
        fragment.navigateTo(ActionOnlyNavDirections(R.id.action_tpDashboardFragment_to_studyPlannerFilterBottomSheetFragment))
        fragment.logEvent("study_plan_tapped")
    }
}
