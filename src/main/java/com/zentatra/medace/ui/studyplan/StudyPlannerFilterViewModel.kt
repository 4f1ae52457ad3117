/*
 * Holds the three fixed entries of the study planner's filter sheet: create a plan, view plans and
 * overdue assets. Each entry starts unselected and is tagged with its StudyPlanClickType.
 */
package com.zentatra.medace.ui.studyplan

import android.content.Context

import androidx.lifecycle.MutableLiveData

import app.constants.StudyPlanClickType
import app.ui.base.BaseViewModel

import com.zentatra.medace.R
import com.zentatra.medace.model.StudyPlanFilterModel

class StudyPlannerFilterViewModel(context: Context) : BaseViewModel(0) {

    val filterModels = MutableLiveData<List<StudyPlanFilterModel>>()

    init {
        // The list is set during construction, so its first observer receives it at once. Its
        // titles are read from the Context passed in.
        filterModels.value = listOf(
            StudyPlanFilterModel(context.getString(R.string.create_study_plan), false, StudyPlanClickType.CSP),
            StudyPlanFilterModel(context.getString(R.string.view_study_plans), false, StudyPlanClickType.VSP),
            StudyPlanFilterModel(context.getString(R.string.overdue_assets), false, StudyPlanClickType.OA),
        )
    }

}
