/*
 * Click handler for the study-plan sheet, where the action code picks its behaviour. Code 0 opens
 * the plan dialog; any other code starts plan creation and then logs a tap event.
 */
package app.studyplan

import android.view.View
import com.zentatra.medace.ui.studyplan.StudyPlanBottomSheetFragment
import filters.ViewUtils

class StudyPlanSheetClickListener(
    private val fragment: StudyPlanBottomSheetFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                ViewUtils.openPlanDialog(fragment)
            }

            else -> {
                // Plan creation is launched with a null argument, and the screen event is recorded
                // only after the launch call returns.
                ViewUtils.launchAction(
                    fragment,
                    OpenCreateStudyPlanAction(null)
                )
                fragment.trackScreen("study_plan_inst_get_started_tapped")
            }
        }
    }

}
