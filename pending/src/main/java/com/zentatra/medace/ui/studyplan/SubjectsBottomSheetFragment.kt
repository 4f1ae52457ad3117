package com.zentatra.medace.ui.studyplan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.Sub
import com.zentatra.medace.api.studyplan.response.Studyplan
import app.studyplan.adapter.SubFilterViewHolder
import app.studyplan.SubjectsBottomSheetHiltBase
import app.ui.adapters.ItemListAdapter
import app.binding.ItemSubjectSelectionBinding
import app.binding.StudyPlanSubjectSelectionBinding
import app.callbacks.FragmentCallback
import dagger.hilt.android.AndroidEntryPoint

/**
 * SubjectsBottomSheetFragment - subject selection
 * Shows all available subjects and marks the ones already in the study plan as selected.
 */
@AndroidEntryPoint
class SubjectsBottomSheetFragment :
    SubjectsBottomSheetHiltBase<StudyPlanSubjectSelectionBinding>() {



    /**
     * Scoped to the nav_create_study_plan graph, so this view model is shared by every destination
     * in that graph and keeps the selection while the graph stays on the back stack.
     */
    override val viewModel: StudyPlanViewModel by navGraphViewModels(R.id.nav_create_study_plan) {
        defaultViewModelProviderFactory
    }

    private var adapter: ItemListAdapter? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> StudyPlanSubjectSelectionBinding
        get() = StudyPlanSubjectSelectionBinding::inflate

    override fun initViews() {
        // Observe button text changes from ViewModel
        viewModel.buttonText.observe(viewLifecycleOwner, FragmentCallback(this).observer)
        
        adapter = ItemListAdapter(
            itemClickListener, SubFilterViewHolder(
                ItemSubjectSelectionBinding.inflate(LayoutInflater.from(requireContext())),
            )
        )
        binding.recyclerView.adapter = adapter
        
        // Submit subjects list and mark selected/locked items using StudyPlanResponse
        adapter?.submitList(viewModel.subjectsList?.subs?.onEach { item ->
            // Find if subject exists in current study plan
            val existingData: Studyplan? =
                viewModel.studyPlanLiveData.value?.studyplan?.find { item.id == it.courseId }
            // Mark as selected if present in study plan at all
            item.isSelected = existingData != null

            // Net effect of these two checks: a subject is selectable unless it is already in the
            // plan with status 1. A subject not in the plan always ends up selectable.
            if (existingData == null) item.isSelectable = false
            if (existingData == null || existingData.status != 1) {
                item.isSelectable = true
            }
        } ?: arrayListOf())

        // Tapping the content area outside the list closes the sheet.
        binding.contentLayout.setOnClickListener {
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog_Rounded_without_background;
    }


    /**
     * Only taps on the title of a Sub row toggle the selection. Taps on other views or other item
     * types are ignored.
     */
    private val itemClickListener: (view: View, item: Any, position: Int) -> Unit =
        { view, item, _ ->
            if (view.id == R.id.tvSubjectTitle && item is Sub) {
                // Toggle selection and update button state
                viewModel.toggleSubject(item)
            }
        }
}
