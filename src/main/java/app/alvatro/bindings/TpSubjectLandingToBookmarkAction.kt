/*
 * Describes the navigation from the subject landing screen to the bookmark screen and carries the
 * title and course id.
 */
package app.alvatro.bindings

import android.os.Bundle

import com.zentatra.medace.R

import androidx.navigation.NavDirections

data class TpSubjectLandingToBookmarkAction(
    val title: String,
    val courseId: String
) : NavDirections {
    override val actionId: Int = R.id.action_tpSubjectLandingFragment_to_tpMyBookMarkFragment


    /**
     * Each read builds a new Bundle with the keys title and course_id, the same keys that
     * TpMyBookmarkFragmentArgs.fromBundle requires.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", this@TpSubjectLandingToBookmarkAction.title)
            putString("course_id", this@TpSubjectLandingToBookmarkAction.courseId)
        }

    override fun toString(): String {
        return "ActionTpSubjectLandingFragmentToTpMyBookMarkFragment(title=$title, courseId=$courseId)"
    }
}
