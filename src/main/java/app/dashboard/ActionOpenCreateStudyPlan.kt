/*
 * Navigation action that opens study plan creation with an optional course id; a null id is still
 * stored under course_id.
 */
package app.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

data class ActionOpenCreateStudyPlan(val courseId: String?) : NavDirections {
    override val actionId: Int = R.id.action_open_create_study_plan
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("course_id", courseId)
        }
}
