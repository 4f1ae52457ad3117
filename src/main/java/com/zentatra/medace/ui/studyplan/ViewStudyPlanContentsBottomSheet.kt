/*
 * Shows and edits the dated contents of one topic through the view model of the
 * nav_current_study_plan back-stack entry. initViews observes the topic list and the save state,
 * then asks the model to load the topic with the localized names of its three item kinds. Dates
 * are picked through StudyPlanContentsPicker, and Save calls saveContents. A successful save marks
 * the plan dates as changed, sends "date_updated" back to the plan screen and closes the sheet,
 * while an error shows its message.
 */
package com.zentatra.medace.ui.studyplan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import api.OnceValue
import app.binding.BottomSheetStudyPlanBinding
import app.binding.ChapterStudyPlanContentBinding
import app.studyplan.StudyPlanContentsBottomSheetArgs
import app.studyplan.StudyPlanContentsPicker
import app.studyplan.ViewStudyPlanContentsBottomSheetHiltBase
import app.studyplan.adapter.ChapterGroupBinder
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import dagger.hilt.android.AndroidEntryPoint
import data.resource.Resource
import data.resource.ResultStatus
import filters.ViewUtils

/**
 * The contents of one topic of an active plan: its MUST, MAY and NICE items with their dates.
 * Tapping an item changes its day and times; Save changes sends them.
 */
@AndroidEntryPoint
class ViewStudyPlanContentsBottomSheet :
    ViewStudyPlanContentsBottomSheetHiltBase<BottomSheetStudyPlanBinding>() {

    var adapter: ItemListAdapter? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetStudyPlanBinding
        get() = BottomSheetStudyPlanBinding::inflate

    private val args by navArgs<StudyPlanContentsBottomSheetArgs>()

    /** Shared with ViewCurrentStudyPlanFragment through the nav_current_study_plan graph. */
    private val studyPlanViewModel: StudyPlanViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.nav_current_study_plan) },
        factoryProducer = { defaultViewModelProviderFactory })

    override fun getViewModel(): BaseViewModel = studyPlanViewModel

    override fun initViews() {
        adapter = ItemListAdapter(
            StudyPlanContentsPicker(this, this),
            ChapterGroupBinder(
                ChapterStudyPlanContentBinding.inflate(LayoutInflater.from(requireContext()), binding.rvList),
                RecyclerView.RecycledViewPool()
            )
        )
        binding.rvList.adapter = adapter
        // Each emitted list is copied into a new ArrayList before it is submitted.
        studyPlanViewModel.topicsLiveData.observe(viewLifecycleOwner) { adapter?.submitList(ArrayList<Any>(it)) }
        // Both observers are registered before loadContents, so whatever the load or a later save
        // sets is delivered to them.
        studyPlanViewModel.contentsUpdateState.observe(viewLifecycleOwner) { onSaved(it) }
        studyPlanViewModel.loadContents(
            args.topic,
            getString(R.string.must_know),
            getString(R.string.may_know),
            getString(R.string.nice_to_know)
        )
        // Set only while empty, so a plan id the shared model already holds is kept when the sheet
        // is shown again.
        if (studyPlanViewModel.contentsPlanId.isEmpty()) studyPlanViewModel.contentsPlanId = args.studyPlanId
        binding.tvTitle.text = args.topic.title
        binding.btnNext.text = getString(R.string.save_changes)
        // The outcome arrives through contentsUpdateState and is handled in onSaved.
        binding.btnNext.setOnClickListener { studyPlanViewModel.saveContents() }
    }

    /** Asks for the end time of the item after its start time was set. */
    fun showDatePicker(calendar: Long, position: Int, subPosition: Int, startDate: Long?) {
        // position and subPosition are passed on unchanged so the picker can find the item again;
        // startDate may be null.
        StudyPlanContentsPicker.showTimePicker(this, this, calendar, position, subPosition, startDate)
    }

    private fun onSaved(value: Any?) {
        // Anything that is not a OnceValue whose take() yields a Resource is ignored.
        val resource = (value as? OnceValue<*>)?.take() as? Resource<*> ?: return
        // Only SUCCESS and ERROR act; any other status leaves the sheet open as it is.
        when (resource.status) {
            ResultStatus.SUCCESS -> {
                // The plan list reloads when a plan's dates change.
                studyPlanViewModel.studyPlanDates.value = true
                // ViewCurrentStudyPlanFragment listens for this key and reloads the plan.
                ViewUtils.sendResult(this, "date_updated", true)
                dismiss()
            }
            ResultStatus.ERROR -> showError(null, resource.message)
            else -> Unit
        }
    }
}
