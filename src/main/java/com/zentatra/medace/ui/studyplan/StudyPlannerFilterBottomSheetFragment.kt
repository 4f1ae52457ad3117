/*
 * Shows the study planner's filter choices in a bottom sheet. Rows come from filterModels in
 * StudyPlannerFilterViewModel and are bound by StudyPlanFilterViewHolder. A tapped item is sent
 * under "study_planner_filter_selection", and then the sheet is dismissed.
 */
package com.zentatra.medace.ui.studyplan

import android.view.LayoutInflater

import androidx.fragment.app.viewModels

import app.binding.ItemRecentUpdatesFilterBinding
import app.studyplan.StudyPlannerFilterFragmentHiltBase
import app.studyplan.adapter.StudyPlanFilterViewHolder
import app.ui.adapters.BindingViewHolder
import app.ui.base.BaseViewModel

import com.zentatra.medace.model.StudyPlanFilterModel

import filters.send

class StudyPlannerFilterBottomSheetFragment : StudyPlannerFilterFragmentHiltBase<StudyPlanFilterModel, ItemRecentUpdatesFilterBinding>() {

    private val filterViewModel by viewModels<StudyPlannerFilterViewModel>()

    override fun getViewModel(): BaseViewModel = filterViewModel

    override fun createAdapterDelegate(): BindingViewHolder = StudyPlanFilterViewHolder(
        ItemRecentUpdatesFilterBinding.inflate(LayoutInflater.from(requireContext()))
    )

    override fun onRecyclerViewReady() {
        // The list is observed with the view's lifecycle, so submitList stops being called once
        // the view is destroyed.
        filterViewModel.filterModels.observe(viewLifecycleOwner) { list ->
            submitList(list)
        }
    }

    override fun onItemClicked(item: Any) {
        // The item is sent before dismiss() closes the sheet.
        send("study_planner_filter_selection", item)
        dismiss()
    }
}
