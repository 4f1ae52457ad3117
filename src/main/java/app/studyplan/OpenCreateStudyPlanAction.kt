/*
 * Navigation directions for the create study plan action; each read of arguments builds a new
 * Bundle holding courseId under "course_id", and the value may be null.
 */
package app.studyplan

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

data class OpenCreateStudyPlanAction(
    val courseId: String?
) : NavDirections {
    override val actionId : Int
        get() = R.id.action_open_create_study_plan

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("course_id", this.courseId)
            return result
        }

    override fun toString(): String = "ActionOpenCreateStudyPlan(courseId=$courseId)"
}
