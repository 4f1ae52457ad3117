/*
 * Inflates the subject selection screen into a binding that keeps only the root, the chapter list
 * and the save text. Seven views are looked up in a fixed nested order, and the first one not
 * found stops the chain and is named in a NullPointerException. The others are checked only for
 * presence.
 */
package app.studyplan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.zentatra.medace.R
import com.zentatra.medace.databinding.FragmentStudyPlanSubjectSelectionBinding
import app.binding.ProgressLayoutBinding

object StudyPlanSubjectSelectionBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentStudyPlanSubjectSelectionBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentStudyPlanSubjectSelectionBinding {
        // Attaching is done by hand: the view is added to p2 only when p3 is true, and p2 must not
        // be null in that case.
        val rootView = p1.inflate(R.layout.fragment_study_plan_subject_selection, p2, false)
        if (p3) {
            p2!!.addView(rootView)
        }
        // id holds the view being looked up, so a missing one can be named in the error.
        var id = R.id.cl_study_desc
        if (ViewBindings.findChildViewById<LinearLayout>(rootView, id) != null) {
            id = R.id.imageView
            if (ViewBindings.findChildViewById<ImageView>(rootView, id) != null) {
                id = R.id.iv_study
                if (ViewBindings.findChildViewById<ImageView>(rootView, id) != null) {
                    id = R.id.progress_bar
                    // progress_bar is found as a plain View and handed to
                    // ProgressLayoutBinding.bind before the remaining lookups go on.
                    val progressBar = ViewBindings.findChildViewById<View>(rootView, id)
                    if (progressBar != null) {
                        ProgressLayoutBinding.bind(progressBar)
                        id = R.id.rv_chapter
                        val rvChapter = ViewBindings.findChildViewById<RecyclerView>(rootView, id)
                        if (rvChapter != null) {
                            id = R.id.tv_save
                            val tvSave = ViewBindings.findChildViewById<TextView>(rootView, id)
                            if (tvSave != null) {
                                id = R.id.tv_study_desc
                                if (ViewBindings.findChildViewById<TextView>(rootView, id) != null) {
                                    // The root cast throws ClassCastException if the layout's top
                                    // view is not a ConstraintLayout.
                                    return FragmentStudyPlanSubjectSelectionBinding(
                                        rootView as ConstraintLayout,
                                        rvChapter,
                                        tvSave
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last lookup tried. For example, if rv_chapter is absent, the message names
        // rv_chapter even though the four views before it were found.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(
                id
            )
        )
    }
}
