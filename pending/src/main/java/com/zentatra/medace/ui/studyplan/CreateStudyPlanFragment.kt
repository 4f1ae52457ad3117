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
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.response.Studyplan
import com.zentatra.medace.model.TabModel
import com.zentatra.medace.ui.common.component.MedAceButton
import dagger.hilt.android.AndroidEntryPoint
import adapter.ItemAction
import app.ui.base.ItemActionHandler
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.studyplan.adapter.StudyplanBinder
import app.studyplan.adapter.TabBinder
import app.binding.FragmentCreateStudyPlanBinding
import app.binding.ItemDissectionTypeBinding
import app.binding.SelectedSubjectStudyPlanBinding
import datepicker.createFutureDateConstraints
import datepicker.showDatePicker
import app.ui.decoration.TrailingSpaceDecoration
import app.studyplan.CreateStudyPlanFragmentArgs
import studyplan.StudyPlanRequestObserver
import utils.gone
import utils.navigateSafe
import utils.observeNavResult
import utils.setHtmlText
import utils.visible

@AndroidEntryPoint
class CreateStudyPlanFragment : BaseFragment<FragmentCreateStudyPlanBinding>(), View.OnClickListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateStudyPlanBinding =
        FragmentCreateStudyPlanBinding::inflate
    override val viewModel: BaseViewModel? = null
    private var b3: ItemListAdapter? = null
    private var c3: ItemListAdapter? = null
    private val args by navArgs<CreateStudyPlanFragmentArgs>()
    private val tabItems = ArrayList<TabModel>()

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Shared through the nav_create_study_plan graph with the chapter selection sheet, so its
     * selections are seen here.
     */
    private val studyPlanViewModel: StudyPlanViewModel by navGraphViewModels(R.id.nav_create_study_plan) { defaultViewModelProviderFactory }

    private val componentClickListener = ItemActionHandler { action, item, position ->
        when (action) {
            ItemAction.Primary -> {
                (item as? TabModel)?.let {
                    // The tab is flipped in place and only its row is redrawn.
                    val wasSelected = it.isSelected
                    it.isSelected = !wasSelected
                    b3?.notifyItemChanged(position)
                }
            }

            ItemAction.Secondary -> {}
            ItemAction.Tertiary -> {}
        }
    }

    private val subjectClickListener = ItemActionHandler { action, item, position ->
        when (action) {
            ItemAction.Primary -> {
                (item as? Studyplan)?.let {
                    // A new course invalidates the chapter choice and components picked for the
                    // old one, so both are reset before the button is re-evaluated.
                    studyPlanViewModel.selectCourse(it.courseId)
                    c3?.notifyItemChanged(position)
                    resetSelections(true)
                    updateFinishButton()
                }
            }

            ItemAction.Secondary -> {}
            ItemAction.Tertiary -> {}
        }
    }

    /**
     * Finish is enabled only with a subject id, all chapters checked or flagged, at least one
     * component tab selected, and a non-empty start date.
     */
    private fun updateFinishButton(){
        (binding.btnNext.button as MedAceButton).isEnabled =
            studyPlanViewModel.selectedSubject.value?.id != null &&
                (binding.cbAllChapters.isChecked || studyPlanViewModel.allChaptersSelected.value == true) &&
                hasSelectedTabs() &&
                !binding.etSelectStartDate.text.isNullOrEmpty()
    }

    /**
     * Returns false before the tab adapter exists. Every item is cast to TabModel, so the list
     * must hold nothing else.
     */
    private fun hasSelectedTabs() : Boolean{
        val tabList = b3?.currentList
        return if(tabList !=null) {
            val selectedTabs = tabList.filter { (it as TabModel).isSelected }
            selectedTabs.isNotEmpty()
        }else{
            false
        }
    }

    override fun initViews() {
        binding.tvHoursPerDay.setHtmlText(
            getString(R.string.hours_day, 10)
        )
        binding.sliderLayout.progressBar.setImageResource(R.drawable.ic_slider_bg_progress)
        (binding.sliderLayout.track as ImageView).setImageResource(R.drawable.ic_slider_bg)
        val mustKnow = getString(R.string.must_know)
        val mayKnow = getString(R.string.may_know)
        val niceToKnow = getString(R.string.nice_to_know)
        // Tabs are kept in the order must, nice, may, with indices 0 to 2, all unselected at
        // first.
        tabItems.addAll(
            listOf(
                TabModel(mustKnow, 0, false, "MUST", "must_know"),
                TabModel(niceToKnow, 1, false, "NICE", "nice_to_know"),
                TabModel(mayKnow, 2, false, "MAY", "may_know")
            )
        )
    }

    /**
     * With shouldResetToggles the chapter mode, selected chapters and toggle backgrounds are
     * cleared too; component tabs are always cleared.
     */
    private fun resetSelections(shouldResetToggles: Boolean) {
        if (shouldResetToggles) {
            binding.cbAllChapters.isChecked = false
            binding.rbSelectChapters.isChecked = false
            studyPlanViewModel.selectedChapters.value = null
            updateToggleBackgrounds(R.drawable.unselected_program_shape, R.drawable.unselected_program_shape)
        }
        // The same tabItems instance is resubmitted, so the full redraw below is what makes the
        // cleared flags show.
        b3?.let {
            tabItems.forEach { item -> item.isSelected = false }
            it.submitList(tabItems)
        }
        b3?.notifyDataSetChanged()
        // Plan content stays hidden until a fresh selection is made.
        binding.studyPlanContentGroup.gone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.create_study_plan), "")
        (binding.btnNext.button as MedAceButton).setOnClickListener(this)
        binding.etSelectSubject.setOnClickListener(this)
        binding.etSelectStartDate.setOnClickListener(this)
        binding.ivEdit.setOnClickListener(this)
        binding.rbSelectChapters.setOnClickListener(this)
        // The end icon behaves like tapping the subject field.
        binding.tilSelectSubject.setEndIconOnClickListener{
            onClick(binding.etSelectSubject)
        }

        // Any change to subject, chapter flag or components re-evaluates the finish button.
        studyPlanViewModel.selectedSubject.observe(viewLifecycleOwner) {
            updateFinishButton()
        }
        studyPlanViewModel.allChaptersSelected.observe(viewLifecycleOwner) {
            updateFinishButton()
        }
        studyPlanViewModel.selectedComponents.observe(viewLifecycleOwner) {
            updateFinishButton()
        }
        studyPlanViewModel.createStudyPlanResponse.observe(viewLifecycleOwner, StudyPlanRequestObserver(this, 1).observer)
        studyPlanViewModel.studyPlanResourceResponse.observe(viewLifecycleOwner, StudyPlanRequestObserver(this, 0).observer)
        studyPlanViewModel.resumePlanResponse.observe(viewLifecycleOwner, StudyPlanRequestObserver(this, 3).observer)
        studyPlanViewModel.subjectsResponse.observe(viewLifecycleOwner, StudyPlanRequestObserver(this, 2).observer)

        binding.rgChapterSelection.setOnCheckedChangeListener { _, checkedId ->
            studyPlanViewModel.allChaptersSelected.value = checkedId == binding.cbAllChapters.id
            updateFinishButton()
        }

        binding.rvTabs.adapter = TabBinder(ItemDissectionTypeBinding.inflate(LayoutInflater.from(requireContext())))
            .let { ItemListAdapter(componentClickListener, it) }
            .also { b3 = it }

        // Adding a decoration only when none exists keeps the spacing from stacking if this setup
        // runs again on the same list.
        if (binding.rvTabs.itemDecorationCount == 0) {
            binding.rvTabs.addItemDecoration(
                TrailingSpaceDecoration(
                    requireContext().resources.getDimension(R.dimen.size_12).toInt()
                )
            )
        }
        b3?.submitList(tabItems)

        c3 = ItemListAdapter(
            subjectClickListener,
            StudyplanBinder(SelectedSubjectStudyPlanBinding.inflate(LayoutInflater.from(requireContext())))
        )

        binding.rvSelectedSubject.adapter = c3

        if (binding.rvSelectedSubject.itemDecorationCount == 0) {
            binding.rvSelectedSubject.addItemDecoration(
                TrailingSpaceDecoration(
                    requireContext().resources.getDimension(R.dimen.size_12).toInt()
                )
            )
        }
        setToolbarBackButton(true)
        // The search query is cleared so the subject filter opens without a previous query.
        studyPlanViewModel.searchQuery.value = ""
        observeNavResult(this, R.id.createStudyPlanFragment, "study_plan_subjects_updated") {
            @Suppress("UNCHECKED_CAST")
            val subs = it as? List<Studyplan> ?: return@observeNavResult
            showSelectedSubjects()
            // The course passed in the arguments is preferred when choosing which subject to
            // preselect.
            selectStudyPlan(subs, args.courseId)
        }
        observeNavResult(this, R.id.createStudyPlanFragment, "chapter_selected") {
            updateFinishButton()
        }
        observeNavResult(this, R.id.createStudyPlanFragment, "resume_another_plan_creation") {
            // Starting another plan clears every selection made so far.
            resetSelections(true)
        }

        handleBackNavigation(R.id.createStudyPlanFragment)
        studyPlanViewModel.isStudyPlanFlowActive.value = true

    }

    private fun selectStudyPlan(subjects: List<Studyplan>, nextCourse: String?){
            // Without a requested course, the first plan with status 0 is picked
            val index = if(nextCourse == null){
                subjects.indexOfFirst { it.status == 0 }
            }else {
                subjects.indexOfFirst { it.courseId == nextCourse }
            }
        // With no match, nothing is marked selected and the chapter group is not shown here. For
        // statuses 1, 0, 0 and no course, index 1 is chosen.
        if(index != -1){
            subjects[index].isSelected = true
            studyPlanViewModel.selectCourse(subjects[index].courseId)
            binding.chapterContentGroup.visible()
        }
        // The reset runs after selectCourse, so toggles from an earlier subject never carry over.
        resetSelections(true)
        c3?.submitList(subjects)
    }

    private fun showSelectedSubjects() {
        binding.tilSelectSubject.gone()
        binding.rvSelectedSubject.visible()
        binding.tvSubjectLabel.text = getString(R.string.subject_you_wish_to_plan)
    }

    private fun updateToggleBackgrounds(cbAllChaptersBgRes: Int, rbChaptersBgRes: Int) {
        binding.cbAllChapters.background = ContextCompat.getDrawable(requireContext(), cbAllChaptersBgRes)
        binding.rbSelectChapters.background = ContextCompat.getDrawable(requireContext(), rbChaptersBgRes)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.et_select_subject -> {
                navigateSafe(this, ActionOnlyNavDirections(R.id.action_create_study_plan_to_filter))
            }

            R.id.et_select_start_date -> {
                // Only future dates can be chosen; dismissing the picker does nothing.
                showDatePicker(requireActivity(),
                    getString(R.string.select_date),
                    createFutureDateConstraints(),
                    { output ->
                        studyPlanViewModel.onDateSelected(output)
                    }, {})
            }

            R.id.rb_select_chapters -> {
                // The chapter sheet opens only when the click left the button checked.
                if (binding.rbSelectChapters.isChecked) {
                    navigateSafe(
                        this@CreateStudyPlanFragment, ActionOnlyNavDirections(
                            R.id.action_open_chapter_selection
                        )
                    )
                }
            }

            R.id.iv_edit -> {
                navigateSafe(
                    this@CreateStudyPlanFragment, ActionOnlyNavDirections(
                        R.id.action_open_study_hours_sheet
                    )
                )
            }

            R.id.btn_next -> {
                val request = studyPlanViewModel.generateStudyPlanRequest(
                    studyPlanViewModel.formatSelectedSubjects(c3?.currentList),
                    b3?.currentList ?: emptyList(),
                    binding.cbAllChapters.isChecked
                )
                // The start date comes from the view model, not from the text field.
                request.startDate = studyPlanViewModel.startDate.value
                studyPlanViewModel.studyPlanResourceRequest.value = request
                val tabList = b3?.currentList
                val selectedTabs = tabList?.filter { (it as TabModel).isSelected }

                val params = HashMap<String, String>()
                params["create_study_plan_selected_subject"] = studyPlanViewModel.selectedSubject.value?.title ?: ""
                val selectedChapters = ArrayList<String>()
                // "ALL" stands for every chapter. Otherwise the titles of selected chapters are
                // used and untitled ones are skipped; two titles join as "A, B".
                if (binding.cbAllChapters.isChecked) {
                    selectedChapters.add("ALL")
                } else {
                    studyPlanViewModel.selectedSubject.value?.chapters?.forEach { chapter ->
                        if (chapter.isSelected) {
                            chapter.title?.let { selectedChapters.add(it) }
                        }
                    }
                }
                params["create_study_plan_selected_chapters"] = selectedChapters.joinToString { it }
                params["create_study_plan_selected_components"] =
                    selectedTabs?.joinToString { (it as TabModel).title } ?: ""
                logEvent("create_study_plan_finish_tapped", params)
            }

            else -> {

            }
        }
    }}
