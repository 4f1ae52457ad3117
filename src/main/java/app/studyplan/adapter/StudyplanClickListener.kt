/*
 * Click handler that reports a Studyplan, its position and a StudyplanAction, after casting the
 * listener to StudyPlanItemClickListener. TYPE_SELECT_ITEM sends SELECT and any other type sends
 * EDIT. A plan with status 1 produces no callback in either case.
 */
package app.studyplan.adapter

import android.view.View
import app.listener.StudyplanActionListener
import app.studyplan.StudyPlanItemClickListener
import app.studyplan.StudyplanAction
import com.zentatra.medace.api.studyplan.response.Studyplan

class StudyplanClickListener(
    private val studyplan: Studyplan,
    private val clickListener: StudyplanActionListener,
    private val position: Int,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            TYPE_SELECT_ITEM -> {
                // The cast requires the StudyplanActionListener to also be a
                // StudyPlanItemClickListener; otherwise a click on an active plan throws
                // ClassCastException.
                if (studyplan.status != 1) {
                    (clickListener as StudyPlanItemClickListener).onItemClick(
                        position,
                        studyplan, StudyplanAction.SELECT
                    )
                }
            }

            else -> {
                if (studyplan.status != 1) {
                    (clickListener as StudyPlanItemClickListener).onItemClick(
                        position,
                        studyplan, StudyplanAction.EDIT
                    )
                }
            }
        }
    }

    companion object {
        const val TYPE_SELECT_ITEM = 0
        const val TYPE_EDIT = 1
    }
}
