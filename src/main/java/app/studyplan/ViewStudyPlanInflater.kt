/*
 * Builds the study plan screen's view binding by hand. It inflates the layout, optionally attaches
 * it to the parent, then finds the footer, subject list and progress views and wraps the footer
 * and progress views in their own bindings. A missing required view throws NullPointerException
 * naming the missing resource, so a layout that drops one of these ids fails as soon as it is
 * inflated.
 */
package app.studyplan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentViewStudyPlanBinding
import app.binding.ItemSubjectBinding
import app.binding.NavButtonBinding
import com.zentatra.medace.R
import androidx.viewbinding.ViewBindings

object ViewStudyPlanInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentViewStudyPlanBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentViewStudyPlanBinding {
        // Inflate view without automatically attaching to the parent
        val root = inflater.inflate(R.layout.fragment_view_study_plan, parent, false)

        // Manually add the inflated view to the parent if needed
        if (attachToParent) parent!!.addView(root)

        // Map the inflated view to the corresponding View binding class
        val _footerFlag = ViewBindings.findChildViewById<View>(root, R.id.footer)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.footer)}")
        val footerFlag = NavButtonBinding.bind(_footerFlag)
        // The cast is to a nullable RecyclerView, so a missing view reaches the elvis throw. A
        // view of another type throws ClassCastException instead.
        val rvSubjects = ViewBindings.findChildViewById(root, R.id.rv_subjects) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.rv_subjects)}")
        val _viewStudyPlanProgress = ViewBindings.findChildViewById<View>(root, R.id.view_study_plan_progress)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.view_study_plan_progress)}")
        val viewStudyPlanProgress = ItemSubjectBinding.bindStatus(_viewStudyPlanProgress)

        // The cast requires the layout's top-level view to be a ConstraintLayout.
        return FragmentViewStudyPlanBinding(
            root as ConstraintLayout,
            footerFlag,
            rvSubjects,
            viewStudyPlanProgress
        )
    }
}
