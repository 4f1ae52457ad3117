/*
 * Loads one topic's contents into the shared create-flow view model, shows them through an item
 * list adapter, and saves the edits. Observers for the contents and for the save state are
 * registered before loadContents is called. The save state reaches onSaved, which on success sends
 * "date_updated" to the caller and closes the sheet, and on error shows the message.
 */
package com.zentatra.medace.ui.studyplan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import api.OnceValue
import app.binding.BottomSheetStudyPlanBinding
import app.binding.ChapterStudyPlanContentBinding
import app.studyplan.StudyPlanContentsBottomSheetArgs
import app.studyplan.StudyPlanContentsInflater
import app.studyplan.StudyPlanContentsPicker
import app.studyplan.adapter.ChapterGroupBinder
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseBottomSheetFragment
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import data.resource.Resource
import data.resource.ResultStatus
import filters.ViewUtils

/**
 * The contents of one topic of the draft plan (create flow): its MUST, MAY and NICE items with
 * their dates. Tapping an item sets its day and times; Save sends them.
 */
class StudyPlanContentsBottomSheet : BaseBottomSheetFragment<BottomSheetStudyPlanBinding>() {

    private val args: StudyPlanContentsBottomSheetArgs by navArgs()

    /**
     * The view model lives as long as the create-study-plan graph, so its contents and plan id
     * outlast any single opening of this sheet.
     */
    private val studyPlanViewModel: StudyPlanViewModel by navGraphViewModels(R.id.nav_create_study_plan) {
        defaultViewModelProviderFactory
    }

    override fun getViewModel(): BaseViewModel = studyPlanViewModel

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetStudyPlanBinding
        get() = StudyPlanContentsInflater

    /**
     * The adapter is assigned in initViews, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ItemListAdapter

    override fun initViews() {
        adapter = ItemListAdapter(
            StudyPlanContentsPicker(this, this),
            ChapterGroupBinder(
                ChapterStudyPlanContentBinding.inflate(LayoutInflater.from(requireContext()), binding.rvList),
                RecyclerView.RecycledViewPool()
            )
        )
        binding.rvList.adapter = adapter
        // Each emission is copied into a new ArrayList, so the adapter never holds the view
        // model's own list instance.
        studyPlanViewModel.contents.observe(viewLifecycleOwner) { adapter.submitList(ArrayList<Any>(it)) }
        studyPlanViewModel.contentsUpdateState.observe(viewLifecycleOwner) { onSaved(it) }
        // The three section labels are read from string resources here and passed in, so the view
        // model gets them as plain strings.
        studyPlanViewModel.loadContents(
            args.topic,
            getString(R.string.must_know),
            getString(R.string.may_know),
            getString(R.string.nice_to_know)
        )
        // An id that is already set is kept, so opening the sheet for another topic does not
        // replace the plan the earlier edits belong to.
        if (studyPlanViewModel.contentsPlanId.isEmpty()) studyPlanViewModel.contentsPlanId = args.studyPlanId
        binding.tvTitle.text = args.topic.title
        // Save has no direct result here; the outcome arrives later through the
        // contentsUpdateState observer.
        binding.btnNext.setOnClickListener { studyPlanViewModel.saveContents() }
    }

    /** Asks for the end time of the item after its start time was set. */
    fun showDatePicker(calendar: Long, position: Int, subPosition: Int, startDate: Long?) {
        // Position and subPosition are passed on unchanged to identify the item, along with the
        // start time set earlier, if there is one.
        StudyPlanContentsPicker.showTimePicker(this, this, calendar, position, subPosition, startDate)
    }

    private fun onSaved(value: Any?) {
        // The value is unwrapped through take(), and if that does not yield a Resource the method
        // returns without doing anything.
        val resource = (value as? OnceValue<*>)?.take() as? Resource<*> ?: return
        // Only SUCCESS and ERROR lead to any action, and every other status is ignored.
        when (resource.status) {
            ResultStatus.SUCCESS -> {
                ViewUtils.sendResult(this, "date_updated", true)
                dismiss()
            }
            ResultStatus.ERROR -> showError(null, resource.message)
            else -> Unit
        }
    }
}
