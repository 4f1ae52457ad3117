/*
 * An injectable view model that takes a StudyPlanDataSource but neither stores it nor adds
 * members.
 */
package com.zentatra.medace.ui.studyplan

import app.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import studyplan.StudyPlanDataSource
import javax.inject.Inject

@HiltViewModel
class CreateStudyPlanViewModel @Inject constructor(studyPlanUC: StudyPlanDataSource) : BaseViewModel()
