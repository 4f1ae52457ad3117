package app.studyplan

import android.view.LayoutInflater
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
import views.ViewFinder

// Inflates fragment_create_study_plan and binds every required view; a missing view fails with its resource name.
object CreateStudyPlanBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateStudyPlanBinding {
    /**
     * Inflates without attaching, then attaches by hand, so `root` is always the layout's own root
     * view and never the parent.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCreateStudyPlanBinding {
        val root = inflater.inflate(R.layout.fragment_create_study_plan, parent, false)
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws a NullPointerException
            // before any view is looked up.
            parent!!.addView(root)
        }

        // Builds the error from the ID's resource name, so a failure names the view.
        // getResourceName throws Resources.NotFoundException for an ID that is not a resource.
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id))
        )

        // Lookups run in order and the first absent view throws, so a layout missing several views
        // reports only the first.
        val chapterContentGroup = ViewFinder.findChildViewById(R.id.chapter_content_group, root) as Group?
            ?: throw missingView(R.id.chapter_content_group)
        // The result is discarded, but the lookup still makes this view required. Removing it
        // would let the layout drop the view without failing here.
        ViewFinder.findChildViewById(R.id.cl_study_content, root) as ConstraintLayout?
            ?: throw missingView(R.id.cl_study_content)
        ViewFinder.findChildViewById(R.id.cl_suggested_study_plan, root) as ConstraintLayout?
            ?: throw missingView(R.id.cl_suggested_study_plan)
        val createStudyPlanProgressView = ViewFinder.findChildViewById(R.id.create_study_plan_progress, root)
            ?: throw missingView(R.id.create_study_plan_progress)
        // The view found under the include's ID is handed to the nested binding, which binds the
        // included layout's views from it.
        val createStudyPlanProgress = StudyPlanProgressBinding.bind(createStudyPlanProgressView)
        val dividerOne = ViewFinder.findChildViewById(R.id.divider_one, root)
            ?: throw missingView(R.id.divider_one)
        val dividerTwo = ViewFinder.findChildViewById(R.id.divider_two, root)
            ?: throw missingView(R.id.divider_two)
        val etSelectStartDate = ViewFinder.findChildViewById(R.id.et_select_start_date, root) as TextInputEditText?
            ?: throw missingView(R.id.et_select_start_date)
        val etSelectSubject = ViewFinder.findChildViewById(R.id.et_select_subject, root) as AutoCompleteTextView?
            ?: throw missingView(R.id.et_select_subject)
        val footerView = ViewFinder.findChildViewById(R.id.footer, root)
            ?: throw missingView(R.id.footer)
        // Same pattern as the progress include: the footer include's view is bound to its own
        // binding class.
        val footer = FooterBinding.bind(footerView)
        ViewFinder.findChildViewById(R.id.guide_line_one, root) as Guideline?
            ?: throw missingView(R.id.guide_line_one)
        ViewFinder.findChildViewById(R.id.guide_line_two, root) as Guideline?
            ?: throw missingView(R.id.guide_line_two)
        val horizontalDivider = ViewFinder.findChildViewById(R.id.horizontal_divider, root)
            ?: throw missingView(R.id.horizontal_divider)
        val ivEdit = ViewFinder.findChildViewById(R.id.iv_edit, root) as ImageView?
            ?: throw missingView(R.id.iv_edit)
        ViewFinder.findChildViewById(R.id.iv_mcq_file, root) as ImageView?
            ?: throw missingView(R.id.iv_mcq_file)
        ViewFinder.findChildViewById(R.id.iv_note_file, root) as ImageView?
            ?: throw missingView(R.id.iv_note_file)
        ViewFinder.findChildViewById(R.id.iv_play, root) as ImageView?
            ?: throw missingView(R.id.iv_play)
        val progressBarView = ViewFinder.findChildViewById(R.id.progress_bar, root)
            ?: throw missingView(R.id.progress_bar)
        // The nested binding is created but not passed to the result, so only its creation affects
        // behaviour.
        ProgressBarBinding.bind(progressBarView)
        val radioGroupTypes = ViewFinder.findChildViewById(R.id.radio_group_types, root) as RadioGroup?
            ?: throw missingView(R.id.radio_group_types)
        val rbAll = ViewFinder.findChildViewById(R.id.rb_all, root) as MaterialRadioButton?
            ?: throw missingView(R.id.rb_all)
        val rbSelectChapters = ViewFinder.findChildViewById(R.id.rb_select_chapters, root) as MaterialRadioButton?
            ?: throw missingView(R.id.rb_select_chapters)
        val rvChapterTypes = ViewFinder.findChildViewById(R.id.rv_chapter_types, root) as RecyclerView?
            ?: throw missingView(R.id.rv_chapter_types)
        val rvSelectedSubject = ViewFinder.findChildViewById(R.id.rv_selected_subject, root) as RecyclerView?
            ?: throw missingView(R.id.rv_selected_subject)
        ViewFinder.findChildViewById(R.id.selected_subject_barrier, root) as Barrier?
            ?: throw missingView(R.id.selected_subject_barrier)
        val studyPlanContentGroup = ViewFinder.findChildViewById(R.id.study_plan_content_group, root) as Group?
            ?: throw missingView(R.id.study_plan_content_group)
        ViewFinder.findChildViewById(R.id.til_select_start_date, root) as TextInputLayout?
            ?: throw missingView(R.id.til_select_start_date)
        val tilSelectSubject = ViewFinder.findChildViewById(R.id.til_select_subject, root) as TextInputLayout?
            ?: throw missingView(R.id.til_select_subject)
        val tvDays = ViewFinder.findChildViewById(R.id.tv_days, root) as TextView?
            ?: throw missingView(R.id.tv_days)
        val tvHours = ViewFinder.findChildViewById(R.id.tv_hours, root) as TextView?
            ?: throw missingView(R.id.tv_hours)
        val tvHoursPerDay = ViewFinder.findChildViewById(R.id.tv_hours_per_day, root) as MedAceTextView?
            ?: throw missingView(R.id.tv_hours_per_day)
        val tvMcqCount = ViewFinder.findChildViewById(R.id.tv_mcq_count, root) as TextView?
            ?: throw missingView(R.id.tv_mcq_count)
        ViewFinder.findChildViewById(R.id.tv_mcqs_tag, root) as TextView?
            ?: throw missingView(R.id.tv_mcqs_tag)
        val tvNotesCount = ViewFinder.findChildViewById(R.id.tv_notes_count, root) as TextView?
            ?: throw missingView(R.id.tv_notes_count)
        ViewFinder.findChildViewById(R.id.tv_notes_tag, root) as TextView?
            ?: throw missingView(R.id.tv_notes_tag)
        ViewFinder.findChildViewById(R.id.tv_resource_to_complete_desc, root) as TextView?
            ?: throw missingView(R.id.tv_resource_to_complete_desc)
        ViewFinder.findChildViewById(R.id.tv_resource_to_complete_tag, root) as TextView?
            ?: throw missingView(R.id.tv_resource_to_complete_tag)
        ViewFinder.findChildViewById(R.id.tv_select_chapters_tag, root) as TextView?
            ?: throw missingView(R.id.tv_select_chapters_tag)
        ViewFinder.findChildViewById(R.id.tv_select_study_components_desc_tag, root) as TextView?
            ?: throw missingView(R.id.tv_select_study_components_desc_tag)
        ViewFinder.findChildViewById(R.id.tv_select_study_components_tag, root) as TextView?
            ?: throw missingView(R.id.tv_select_study_components_tag)
        val tvSelectSubjectTag = ViewFinder.findChildViewById(R.id.tv_select_subject_tag, root) as TextView?
            ?: throw missingView(R.id.tv_select_subject_tag)
        ViewFinder.findChildViewById(R.id.tv_start_date_tag, root) as TextView?
            ?: throw missingView(R.id.tv_start_date_tag)
        ViewFinder.findChildViewById(R.id.tv_suggested_study_plan_title, root) as TextView?
            ?: throw missingView(R.id.tv_suggested_study_plan_title)
        ViewFinder.findChildViewById(R.id.tv_videos_tag, root) as TextView?
            ?: throw missingView(R.id.tv_videos_tag)
        val verticalDivider = ViewFinder.findChildViewById(R.id.vertical_divider, root)
            ?: throw missingView(R.id.vertical_divider)

        // Requires the layout root to be a ConstraintLayout, or this throws ClassCastException.
        // Arguments are positional and must follow the binding constructor's order. Views checked
        // above but not listed are not reachable from the binding.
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
