package com.zentatra.medace.ui.studyplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import app.binding.StudyPlanBinding
import app.studyplan.StudyPlansFragmentHiltBase
import app.studyplan.ViewCurrentStudyPlanAction
import app.studyplan.adapter.StudyPlanViewHolder
import app.ui.adapters.BindingViewHolder
import app.ui.base.BaseViewModel
import app.ui.base.ItemAction

import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.response.Studyplan

import filters.navigateTo
import filters.receiveUnit

class StudyPlansFragment : StudyPlansFragmentHiltBase<String, StudyPlanBinding, Studyplan, StudyPlanBinding>(){

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val viewModelDelegate = viewModels<StudyPlanViewModel>()
    fun studyPlanViewModel() = viewModelDelegate.value

    override fun getViewModel(): BaseViewModel = studyPlanViewModel()

    var pageIndex = 0

    /**
     * CLICK assumes the item is a Studyplan and throws ClassCastException otherwise. FAV does
     * nothing.
     */
    private val itemActionHandler = { item: Any?, itemAction: ItemAction ->
        when (itemAction) {
            ItemAction.CLICK -> {
                val streamModel = item as Studyplan
                navigateTo(ViewCurrentStudyPlanAction(streamModel))
            }

            ItemAction.FAV -> {
                true
            }

        }
    }

    override fun getHorizontalSource(): BindingViewHolder? {
        return null
    }

    override fun getVerticalSource(): BindingViewHolder {
        return StudyPlanViewHolder(
            StudyPlanBinding.inflate(LayoutInflater.from(requireContext()), null),
            itemActionHandler
        )
    }

    override fun onHorizontalItemClick(index: Int, item: String) {
        // This screen has no horizontal list, so there is nothing to handle.
    }

    override fun onListsReady() {
        // Setting showProgress triggers the plan-list fetch through progressResult.
        studyPlanViewModel().showProgress.value = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarBackButton(true)
        setToolbarTitle(getString(R.string.study_plans), "")
        updateStatusBar(R.id.studyPlansFragment)
        // Reloads the list after a plan is deleted.
        receiveUnit(R.id.studyPlansFragment, "delete_delete_list_item") {
            studyPlanViewModel().showProgress.value = true
        }
        with(studyPlanViewModel()) {
            progressResult.observe(viewLifecycleOwner, progressObserver())
            errorResult.observe(viewLifecycleOwner, errorObserver())
            // Any change to the plan dates reloads the list, so it reflects the new schedule.
            studyPlanDates.observe(viewLifecycleOwner) {
                showProgress.value = true
            }
        }
    }

    override fun onVerticalItemClick(index: Int, item: Studyplan) {
        navigateTo(ViewCurrentStudyPlanAction(item))
    }

    /**
     * The fetched result is passed through to the vertical list unchanged.
     */
    private fun progressObserver() = Observer<Any?> { result ->
        verticalListResult.value = result
    }

    /**
     * Every emission clears the list to empty, whatever the value.
     */
    private fun errorObserver() = Observer<Any?> {
        verticalListResult.value = emptyList<Studyplan>()
    }
}
