package com.zentatra.medace.ui.studyplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import adapter.ItemAction
import api2.DateTimeUtils
import app.binding.FragmentCreateStudyPlanBinding
import app.binding.ItemDissectionTypeBinding
import app.binding.SelectedSubjectStudyPlanBinding
import app.studyplan.CreateStudyPlanFragmentArgs
import app.studyplan.HiltCreateStudyPlanFragmentBase
import app.studyplan.StudyPlanCallback2
import app.studyplan.StudyPlanItemClickListener
import app.studyplan.StudyPlanRequestCallback
import app.studyplan.adapter.StudyplanBinder
import app.studyplan.adapter.TabBinder
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseViewModel
import app.ui.base.ItemActionHandler
import app.ui.decoration.TrailingSpaceDecoration
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.response.Studyplan
import com.zentatra.medace.model.TabModel
import com.zentatra.medace.ui.common.component.MedAceButton
import dagger.hilt.android.AndroidEntryPoint
import filters.ViewUtils
import filters.hide
import filters.show

/**
 * Creates a study plan: the user picks a subject (from the plans made for the subjects added
 * through the subjects sheet), all or some of its chapters, the components (must, nice and may
 * know), a start date and the hours a day; the preview shows what the plan holds, and Finish
 * builds the draft plan, which opens in ViewStudyPlanFragment.
 */
@AndroidEntryPoint
class CreateStudyPlanFragment : HiltCreateStudyPlanFragmentBase<FragmentCreateStudyPlanBinding>(), View.OnClickListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateStudyPlanBinding
        get() = FragmentCreateStudyPlanBinding::inflate

    /** The component tabs (must, nice and may know). */
    var componentsAdapter: ItemListAdapter? = null

    /** The subjects being planned (plans, one selected). */
    var subjectAdapter: ItemListAdapter? = null

    val args: CreateStudyPlanFragmentArgs by navArgs()
    private val tabItems = ArrayList<TabModel>()

    /**
     * Shared through the nav_create_study_plan graph with the subject, chapter and hours sheets,
     * so their choices are seen here.
     */
    @get:JvmName("studyPlanViewModel")
    val viewModel: StudyPlanViewModel by navGraphViewModels(R.id.nav_create_study_plan) { defaultViewModelProviderFactory }

    override fun getViewModel(): BaseViewModel = viewModel

    companion object {
        /** Shows the chapter choice of the selected subject. */
        @JvmStatic
        fun showChapterSelection(fragment: CreateStudyPlanFragment) {
            fragment.binding.chapterContentGroup.show()
        }

        @JvmStatic
        fun selectStudyPlan(fragment: CreateStudyPlanFragment, subjects: List<Studyplan>, courseId: String?) =
            fragment.selectStudyPlan(subjects, courseId)

        @JvmStatic
        fun bindingOf(fragment: CreateStudyPlanFragment): FragmentCreateStudyPlanBinding = fragment.binding
    }

    private val componentClickListener = ItemActionHandler { action, item, position ->
        if (action == ItemAction.Primary) {
            (item as? TabModel)?.let {
                // The tab is flipped in place and only its row is redrawn.
                it.isSelected = !it.isSelected
                componentsAdapter?.notifyItemChanged(position)
                viewModel.selectedComponents.value = tabItems.filter { tab -> tab.isSelected }
                requestPreview()
            }
        }
    }

    /**
     * Finish is enabled only with a subject, all chapters or some chosen, at least one component
     * and a start date.
     */
    fun updateFinishButton() {
        (binding.btnNext.button as MedAceButton).isEnabled =
            viewModel.selectedSubject.value?.id != null &&
                (binding.cbAllChapters.isChecked || viewModel.chaptersSelected.value == true) &&
                hasSelectedTabs() &&
                !binding.etSelectStartDate.text.isNullOrEmpty()
    }

    /** False before the tab adapter exists. */
    fun hasSelectedTabs(): Boolean =
        componentsAdapter?.currentList?.any { (it as TabModel).isSelected } ?: false

    /** Asks for the preview of the plan as chosen so far (once a subject and chapters are set). */
    fun requestPreview() {
        if (viewModel.selectedSubject.value?.id != null &&
            (binding.cbAllChapters.isChecked || viewModel.chaptersSelected.value == true) &&
            hasSelectedTabs()
        ) {
            viewModel.resourceRequest.value = viewModel.buildResourceRequest(
                viewModel.joinIds(subjectAdapter?.currentList),
                componentsAdapter?.currentList ?: emptyList(),
                binding.cbAllChapters.isChecked
            )
        }
        updateFinishButton()
    }

    override fun initViews() {
        binding.tvHoursPerDay.text = getString(R.string.hours_day, StudyPlanViewModel.DEFAULT_STUDY_HOURS)
        binding.sliderLayout.progressBar.setImageResource(R.drawable.ic_slider_bg_progress)
        (binding.sliderLayout.track as ImageView).setImageResource(R.drawable.ic_slider_bg)
        // Tabs are kept in the order must, nice, may, all unselected at first.
        if (tabItems.isEmpty()) {
            tabItems.addAll(
                listOf(
                    TabModel(getString(R.string.must_know), 0, false, "MUST", "must_know"),
                    TabModel(getString(R.string.nice_to_know), 1, false, "NICE", "nice_to_know"),
                    TabModel(getString(R.string.may_know), 2, false, "MAY", "may_know")
                )
            )
        }
    }

    /**
     * With shouldResetToggles the chapter mode and selected chapters are cleared too; component
     * tabs are always cleared.
     */
    fun resetSelections(shouldResetToggles: Boolean) {
        if (shouldResetToggles) {
            binding.rgChapterSelection.clearCheck()
            viewModel.selectedChapters.value = null
            viewModel.allChaptersSelected.value = false
            updateToggleBackgrounds(R.drawable.unselected_program_shape, R.drawable.unselected_program_shape)
        }
        tabItems.forEach { item -> item.isSelected = false }
        componentsAdapter?.submitList(ArrayList<Any>(tabItems))
        componentsAdapter?.notifyDataSetChanged()
        viewModel.selectedComponents.value = emptyList()
        // The preview stays hidden until a fresh selection is made.
        binding.studyPlanContentGroup.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.create_study_plan), "")
        setToolbarBackButton(true)
        (binding.btnNext.button as MedAceButton).setOnClickListener(this)
        binding.etSelectSubject.setOnClickListener(this)
        binding.etSelectStartDate.setOnClickListener(this)
        binding.ivEdit.setOnClickListener(this)
        binding.rbSelectChapters.setOnClickListener(this)
        // The end icon behaves like tapping the subject field.
        binding.tilSelectSubject.setEndIconOnClickListener { onClick(binding.etSelectSubject) }

        // Requests: 0 draft built, 1 preview, 2 subjects, 3 the user's plans.
        viewModel.studyPlanResourceResponse.observe(viewLifecycleOwner, StudyPlanRequestCallback(this, 0).observer)
        viewModel.createStudyPlanResponse.observe(viewLifecycleOwner, StudyPlanRequestCallback(this, 1).observer)
        viewModel.subjectsResponse.observe(viewLifecycleOwner, StudyPlanRequestCallback(this, 2).observer)
        viewModel.resumePlanResponse.observe(viewLifecycleOwner, StudyPlanRequestCallback(this, 3).observer)
        // Choices: 0 subject, 1 chapters chosen, 2 hours a day.
        viewModel.selectedSubject.observe(viewLifecycleOwner) { StudyPlanCallback2(this, 0).invoke(it) }
        viewModel.chaptersSelected.observe(viewLifecycleOwner) { StudyPlanCallback2(this, 1).invoke(it) }
        viewModel.studyHours.observe(viewLifecycleOwner) { StudyPlanCallback2(this, 2).invoke(it) }
        viewModel.startDate.observe(viewLifecycleOwner) { millis -> if (millis != null) StudyPlanCallback2(this, 6).invoke(millis) }

        binding.rgChapterSelection.setOnCheckedChangeListener { _, checkedId ->
            val all = checkedId == binding.cbAllChapters.id
            viewModel.allChaptersSelected.value = all
            if (all) {
                updateToggleBackgrounds(R.drawable.selected_program_shape, R.drawable.unselected_program_shape)
            } else if (checkedId != View.NO_ID) {
                updateToggleBackgrounds(R.drawable.unselected_program_shape, R.drawable.selected_program_shape)
            }
            requestPreview()
        }

        componentsAdapter = ItemListAdapter(componentClickListener, TabBinder(ItemDissectionTypeBinding.inflate(LayoutInflater.from(requireContext()), null)))
        binding.rvTabs.adapter = componentsAdapter
        // Adding a decoration only when none exists keeps the spacing from stacking.
        if (binding.rvTabs.itemDecorationCount == 0) {
            binding.rvTabs.addItemDecoration(TrailingSpaceDecoration(resources.getDimension(R.dimen.tests_size_12).toInt()))
        }
        componentsAdapter?.submitList(ArrayList<Any>(tabItems))

        // SELECT plans the tapped subject, EDIT opens the subjects sheet.
        subjectAdapter = ItemListAdapter(
            StudyPlanItemClickListener(this, 0),
            StudyplanBinder(SelectedSubjectStudyPlanBinding.inflate(LayoutInflater.from(requireContext()), null))
        )
        binding.rvSelectedSubject.adapter = subjectAdapter
        if (binding.rvSelectedSubject.itemDecorationCount == 0) {
            binding.rvSelectedSubject.addItemDecoration(TrailingSpaceDecoration(resources.getDimension(R.dimen.tests_size_12).toInt()))
        }
        // The search query is cleared so the subject sheet opens without a previous query.
        viewModel.searchQuery.value = ""
        ViewUtils.listenForResult(this, R.id.createStudyPlanFragment, "study_plan_subjects_updated") {
            @Suppress("UNCHECKED_CAST")
            val plans = it as? List<Studyplan> ?: return@listenForResult
            showSubjectSelection()
            // The course passed in the arguments is preferred when choosing which subject to
            // preselect.
            selectStudyPlan(plans, args.courseId)
        }
        ViewUtils.listenForResult(this, R.id.createStudyPlanFragment, "chapter_selected") {
            requestPreview()
        }
        ViewUtils.listenForResult(this, R.id.createStudyPlanFragment, "resume_another_plan_creation") {
            // Starting another plan clears every selection made so far.
            resetSelections(true)
            viewModel.loadStudyPlans()
        }
        viewModel.isStudyPlanFlowActive.value = true
        if (viewModel.subjectsList == null) viewModel.loadSubjects()
        if (viewModel.studyPlanResponse.value == null) viewModel.loadStudyPlans()
    }

    /**
     * Shows [subjects] as the subjects being planned and selects the one of [nextCourse] (or the
     * first draft, status 0, when no course is given).
     */
    fun selectStudyPlan(subjects: List<Studyplan>, nextCourse: String?) {
        subjects.forEach { it.isSelected = false }
        val index = if (nextCourse == null) {
            subjects.indexOfFirst { it.status == 0 }
        } else {
            subjects.indexOfFirst { it.courseId == nextCourse }.takeIf { it != -1 }
                ?: subjects.indexOfFirst { it.status == 0 }
        }
        if (index != -1) {
            subjects[index].isSelected = true
            viewModel.selectCourse(subjects[index].courseId)
            showChapterSelection(this)
        }
        // The reset runs after selectCourse, so toggles from an earlier subject never carry over.
        resetSelections(true)
        subjectAdapter?.submitList(ArrayList<Any>(subjects))
    }

    fun showSubjectSelection() {
        binding.tilSelectSubject.hide()
        binding.rvSelectedSubject.show()
        binding.tvSubjectLabel.text = getString(R.string.subject_you_wish_to_plan)
    }

    private fun updateToggleBackgrounds(cbAllChaptersBgRes: Int, rbChaptersBgRes: Int) {
        binding.cbAllChapters.background = ContextCompat.getDrawable(requireContext(), cbAllChaptersBgRes)
        binding.rbSelectChapters.background = ContextCompat.getDrawable(requireContext(), rbChaptersBgRes)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.et_select_subject -> {
                ViewUtils.navigateSafe(this, ActionOnlyNavDirections(R.id.action_create_study_plan_to_filter))
            }

            R.id.et_select_start_date -> {
                // Only dates from today on can be chosen; dismissing the picker does nothing.
                DateTimeUtils.showDatePicker(
                    requireActivity(),
                    getString(R.string.select_date),
                    DateTimeUtils.createFutureDateConstraints(),
                    { output -> viewModel.onDateSelected(output) },
                    {}
                )
            }

            R.id.rb_select_chapters -> {
                // The chapter sheet opens only when the click left the button checked.
                if (binding.rbSelectChapters.isChecked) {
                    ViewUtils.navigateSafe(this, ActionOnlyNavDirections(R.id.action_open_chapter_selection))
                }
            }

            R.id.iv_edit -> {
                ViewUtils.navigateSafe(this, ActionOnlyNavDirections(R.id.action_open_study_hours_sheet))
            }

            else -> if (v != null && v === binding.btnNext.button) onFinish()
        }
    }

    /** Builds the draft plan and logs what was chosen. */
    private fun onFinish() {
        val request = viewModel.generateStudyPlanRequest(
            viewModel.formatSelectedSubjects(subjectAdapter?.currentList),
            componentsAdapter?.currentList ?: emptyList(),
            binding.cbAllChapters.isChecked
        )
        // The start date comes from the view model, not from the text field.
        request.startDate = viewModel.startDate.value
        viewModel.studyPlanResourceRequest.value = request

        val selectedTabs = tabItems.filter { it.isSelected }
        val params = HashMap<String, Any?>()
        params["create_study_plan_selected_subject"] = viewModel.selectedSubject.value?.title ?: ""
        // "ALL" stands for every chapter. Otherwise the titles of the chosen chapters are used.
        val selectedChapters = if (binding.cbAllChapters.isChecked) listOf("ALL")
        else viewModel.selectedSubject.value?.chapters?.filter { it.isSelected }?.map { it.title } ?: emptyList()
        params["create_study_plan_selected_chapters"] = selectedChapters.joinToString()
        params["create_study_plan_selected_components"] = selectedTabs.joinToString { it.name }
        trackEvent("create_study_plan_finish_tapped", params)
    }
}
