/*
 * Inflates the create-study-plan screen into a detached root, attaches it to the parent only on
 * request, then checks each expected child id in alphabetical order. Plain views are cast to their
 * widget type. Included layouts are first found as plain views and then handed to their own
 * binding's bind. Several lookups exist only to prove the view is present, and their results are
 * dropped. The views that are kept, plus the nested bindings, are passed positionally into
 * FragmentCreateStudyPlanBinding, so the first absent id in that order is the one reported.
 */
package app.studyplan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zentatra.medace.R
import com.zentatra.medace.databinding.FooterBinding
import app.binding.FragmentCreateStudyPlanBinding
import app.binding.ProgressBarBinding
import com.zentatra.medace.databinding.StudyPlanProgressBinding
import com.zentatra.medace.ui.common.component.MedAceTextView
import androidx.viewbinding.ViewBindings

// Inflates fragment_create_study_plan and binds every required view; a missing view fails with its resource name.
object CreateStudyPlanBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateStudyPlanBinding {
    /**
     * Has the same three-argument shape as LayoutInflater.inflate, so the object itself can be
     * passed wherever a (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateStudyPlanBinding
     * function is expected.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCreateStudyPlanBinding {
        // attachToRoot is false so that inflate returns the layout's own root rather than the
        // parent. The parent still supplies layout params.
        val root = inflater.inflate(R.layout.fragment_create_study_plan, parent, false)
        // When attachToParent is true and parent is null, the !! throws NullPointerException
        // before any view is looked up.
        if (attachToParent) {
            parent!!.addView(root)
        }

        // Only builds the exception; each caller throws it. getResourceName gives the
        // "package:id/entry" form, so a missing divider_one reports "...:id/divider_one".
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id))
        )

        // findChildViewById searches root's descendants. A view that exists with the wrong class
        // fails the cast with ClassCastException, not with the missing-view message.
        val chapterContentGroup = ViewBindings.findChildViewById(root, R.id.chapter_content_group) as Group?
            ?: throw missingView(R.id.chapter_content_group)
        // The result is discarded: the binding keeps no field for this view, so the lookup only
        // enforces its presence.
        ViewBindings.findChildViewById(root, R.id.cl_study_content) as ConstraintLayout?
            ?: throw missingView(R.id.cl_study_content)
        ViewBindings.findChildViewById(root, R.id.cl_suggested_study_plan) as ConstraintLayout?
            ?: throw missingView(R.id.cl_suggested_study_plan)
        // An included layout is found as a plain View first, because its own binding class checks
        // the children inside it.
        val createStudyPlanProgressView = ViewBindings.findChildViewById<View>(root, R.id.create_study_plan_progress)
            ?: throw missingView(R.id.create_study_plan_progress)
        val createStudyPlanProgress = StudyPlanProgressBinding.bind(createStudyPlanProgressView)
        val dividerOne = ViewBindings.findChildViewById<View>(root, R.id.divider_one)
            ?: throw missingView(R.id.divider_one)
        val dividerTwo = ViewBindings.findChildViewById<View>(root, R.id.divider_two)
            ?: throw missingView(R.id.divider_two)
        val etSelectStartDate = ViewBindings.findChildViewById(root, R.id.et_select_start_date) as TextInputEditText?
            ?: throw missingView(R.id.et_select_start_date)
        val etSelectSubject = ViewBindings.findChildViewById(root, R.id.et_select_subject) as AutoCompleteTextView?
            ?: throw missingView(R.id.et_select_subject)
        val footerView = ViewBindings.findChildViewById<View>(root, R.id.footer)
            ?: throw missingView(R.id.footer)
        // Footer children are resolved by FooterBinding, which can throw for its own missing ids
        // after every check above has passed.
        val footer = FooterBinding.bind(footerView)
        ViewBindings.findChildViewById(root, R.id.guide_line_one) as Guideline?
            ?: throw missingView(R.id.guide_line_one)
        ViewBindings.findChildViewById(root, R.id.guide_line_two) as Guideline?
            ?: throw missingView(R.id.guide_line_two)
        val horizontalDivider = ViewBindings.findChildViewById<View>(root, R.id.horizontal_divider)
            ?: throw missingView(R.id.horizontal_divider)
        val ivEdit = ViewBindings.findChildViewById(root, R.id.iv_edit) as ImageView?
            ?: throw missingView(R.id.iv_edit)
        ViewBindings.findChildViewById(root, R.id.iv_mcq_file) as ImageView?
            ?: throw missingView(R.id.iv_mcq_file)
        ViewBindings.findChildViewById(root, R.id.iv_note_file) as ImageView?
            ?: throw missingView(R.id.iv_note_file)
        ViewBindings.findChildViewById(root, R.id.iv_play) as ImageView?
            ?: throw missingView(R.id.iv_play)
        val progressBarView = ViewBindings.findChildViewById<View>(root, R.id.progress_bar)
            ?: throw missingView(R.id.progress_bar)
        // The nested binding is built and thrown away. This still fails if the included progress
        // bar lacks its own required views.
        ProgressBarBinding.bind(progressBarView)
        val radioGroupTypes = ViewBindings.findChildViewById(root, R.id.radio_group_types) as RadioGroup?
            ?: throw missingView(R.id.radio_group_types)
        val rbAll = ViewBindings.findChildViewById(root, R.id.rb_all) as MaterialRadioButton?
            ?: throw missingView(R.id.rb_all)
        val rbSelectChapters = ViewBindings.findChildViewById(root, R.id.rb_select_chapters) as MaterialRadioButton?
            ?: throw missingView(R.id.rb_select_chapters)
        val rvChapterTypes = ViewBindings.findChildViewById(root, R.id.rv_chapter_types) as RecyclerView?
            ?: throw missingView(R.id.rv_chapter_types)
        val rvSelectedSubject = ViewBindings.findChildViewById(root, R.id.rv_selected_subject) as RecyclerView?
            ?: throw missingView(R.id.rv_selected_subject)
        ViewBindings.findChildViewById(root, R.id.selected_subject_barrier) as Barrier?
            ?: throw missingView(R.id.selected_subject_barrier)
        val studyPlanContentGroup = ViewBindings.findChildViewById(root, R.id.study_plan_content_group) as Group?
            ?: throw missingView(R.id.study_plan_content_group)
        ViewBindings.findChildViewById(root, R.id.til_select_start_date) as TextInputLayout?
            ?: throw missingView(R.id.til_select_start_date)
        val tilSelectSubject = ViewBindings.findChildViewById(root, R.id.til_select_subject) as TextInputLayout?
            ?: throw missingView(R.id.til_select_subject)
        val tvDays = ViewBindings.findChildViewById(root, R.id.tv_days) as TextView?
            ?: throw missingView(R.id.tv_days)
        val tvHours = ViewBindings.findChildViewById(root, R.id.tv_hours) as TextView?
            ?: throw missingView(R.id.tv_hours)
        // Uses the app's own MedAceTextView type, so a plain TextView under this id would fail the
        // cast.
        val tvHoursPerDay = ViewBindings.findChildViewById(root, R.id.tv_hours_per_day) as MedAceTextView?
            ?: throw missingView(R.id.tv_hours_per_day)
        val tvMcqCount = ViewBindings.findChildViewById(root, R.id.tv_mcq_count) as TextView?
            ?: throw missingView(R.id.tv_mcq_count)
        ViewBindings.findChildViewById(root, R.id.tv_mcqs_tag) as TextView?
            ?: throw missingView(R.id.tv_mcqs_tag)
        val tvNotesCount = ViewBindings.findChildViewById(root, R.id.tv_notes_count) as TextView?
            ?: throw missingView(R.id.tv_notes_count)
        ViewBindings.findChildViewById(root, R.id.tv_notes_tag) as TextView?
            ?: throw missingView(R.id.tv_notes_tag)
        ViewBindings.findChildViewById(root, R.id.tv_resource_to_complete_desc) as TextView?
            ?: throw missingView(R.id.tv_resource_to_complete_desc)
        ViewBindings.findChildViewById(root, R.id.tv_resource_to_complete_tag) as TextView?
            ?: throw missingView(R.id.tv_resource_to_complete_tag)
        ViewBindings.findChildViewById(root, R.id.tv_select_chapters_tag) as TextView?
            ?: throw missingView(R.id.tv_select_chapters_tag)
        ViewBindings.findChildViewById(root, R.id.tv_select_study_components_desc_tag) as TextView?
            ?: throw missingView(R.id.tv_select_study_components_desc_tag)
        ViewBindings.findChildViewById(root, R.id.tv_select_study_components_tag) as TextView?
            ?: throw missingView(R.id.tv_select_study_components_tag)
        val tvSelectSubjectTag = ViewBindings.findChildViewById(root, R.id.tv_select_subject_tag) as TextView?
            ?: throw missingView(R.id.tv_select_subject_tag)
        ViewBindings.findChildViewById(root, R.id.tv_start_date_tag) as TextView?
            ?: throw missingView(R.id.tv_start_date_tag)
        ViewBindings.findChildViewById(root, R.id.tv_suggested_study_plan_title) as TextView?
            ?: throw missingView(R.id.tv_suggested_study_plan_title)
        ViewBindings.findChildViewById(root, R.id.tv_videos_tag) as TextView?
            ?: throw missingView(R.id.tv_videos_tag)
        // Last lookup. Every required id has now been confirmed before the binding object is
        // created.
        val verticalDivider = ViewBindings.findChildViewById<View>(root, R.id.vertical_divider)
            ?: throw missingView(R.id.vertical_divider)

        // Arguments are positional and must follow the constructor's parameter order, 24 in all.
        // The layout's root has to be a ConstraintLayout, or this cast throws.
        return FragmentCreateStudyPlanBinding(
            root as ConstraintLayout,
            chapterContentGroup,
            createStudyPlanProgress,
            dividerOne,
            dividerTwo,
            etSelectStartDate,
            etSelectSubject,
            footer,
            horizontalDivider,
            ivEdit,
            radioGroupTypes,
            rbAll,
            rbSelectChapters,
            rvChapterTypes,
            rvSelectedSubject,
            studyPlanContentGroup,
            tilSelectSubject,
            tvDays,
            tvHours,
            tvHoursPerDay,
            tvMcqCount,
            tvNotesCount,
            tvSelectSubjectTag,
            verticalDivider,
        )
    }
}
