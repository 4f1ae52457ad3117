/*
 * Handles list item clicks on two screens, chosen by mode. On the study plan screen, a SELECT
 * click moves the single selected flag in the adapter to the clicked plan and then passes the
 * course to the fragment's view model and selection steps, while EDIT navigates to the filter
 * screen. On the dashboard, only link clicks act, opening a URL taken from the announcement's
 * assets.
 */
package app.studyplan

import android.content.Context
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import api2.AppUtils
import app.feed.TpClickType
import app.listener.StudyplanActionListener
import app.ui.base.BaseFragment
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.response.Studyplan
import com.zentatra.medace.api.tpannouncements.TpAnnouncementsResponseItem
import com.zentatra.medace.ui.studyplan.CreateStudyPlanFragment
import com.zentatra.medace.ui.tpdashboard.TPDashBoardFragment
import filters.ViewUtils

// Mode 0 handles study plan clicks in CreateStudyPlanFragment, any other mode announcement clicks in TPDashBoardFragment.
class StudyPlanItemClickListener(private val fragment: BaseFragment<*>, private val mode: Int) :
    StudyplanActionListener {
    override fun onItemClick(position: Int, item: Any, clickType: Any) {
        when (mode) {
            0 -> {
                // Each cast throws ClassCastException when the item or click type does not match
                // the mode.
                item as Studyplan
                clickType as StudyPlanClickType
                if (clickType == StudyPlanClickType.SELECT) {
                    (fragment as CreateStudyPlanFragment).run {
                        // indexOfFirst gives -1 when nothing is selected, which equals
                        // NO_POSITION. For example, with plan 2 selected and plan 5 clicked, plan
                        // 2 is cleared and redrawn, then plan 5 is set and redrawn.
                        val selectedPosition =
                            subjectAdapter?.currentList?.indexOfFirst { (it as Studyplan).isSelected }
                        if (selectedPosition != null && selectedPosition != RecyclerView.NO_POSITION) {
                            (subjectAdapter?.currentList?.get(selectedPosition) as Studyplan?)?.isSelected = false
                            subjectAdapter?.notifyItemChanged(selectedPosition)
                        }

                        (subjectAdapter?.currentList?.get(position) as Studyplan?)?.isSelected = true
                        subjectAdapter?.notifyItemChanged(position)
                        // These calls run only after the adapter's selection flags have been
                        // switched.
                        viewModel.selectCourse(item.courseId)
                        CreateStudyPlanFragment.showChapterSelection(this)
                        resetSelections(true)
                        updateFinishButton()
                    }
                } else if (clickType == StudyPlanClickType.EDIT) {
                    ViewUtils.navigate(
                        fragment as CreateStudyPlanFragment,
                        ActionOnlyNavDirections(R.id.action_create_study_plan_to_filter)
                    )
                }
            }
            else -> {
                item as TpAnnouncementsResponseItem
                clickType as TpClickType
                // The click type is compared by its name, so a click type with any other name does
                // nothing.
                if (clickType.name == "LinkClick") {
                    val context: Context = (fragment as TPDashBoardFragment).requireContext()
                    AppUtils.openUrl(context, AppUtils.findLinkUrl(item.assets))
                }
            }
        }
    }
}
