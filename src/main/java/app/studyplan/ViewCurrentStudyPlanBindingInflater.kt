/*
 * Inflates the current-study-plan view and binds its root and the subjects RecyclerView, which is
 * the only child it looks up.
 */
package app.studyplan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.zentatra.medace.R
import com.zentatra.medace.databinding.FragmentViewCurrentStudyPlanBinding

object ViewCurrentStudyPlanBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentViewCurrentStudyPlanBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentViewCurrentStudyPlanBinding {
        val rootView = p1.inflate(R.layout.fragment_view_current_study_plan, p2, false)
        // p2 is needed only when p3 asks to attach; a null p2 with p3 true throws at the !!.
        if (p3) {
            p2!!.addView(rootView)
        }
        // A missing rv_subjects fails at once with its resource name in the message. The root must
        // also be a ConstraintLayout, or the cast below throws.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rv_subjects)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    rootView.resources.getResourceName(
                        R.id.rv_subjects
                    )
            )
        return FragmentViewCurrentStudyPlanBinding(
            rootView as ConstraintLayout,
            recyclerView
        )
    }
}
