package com.zentatra.medace.ui.studyplan.overduetask

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import usecase.StudyPlanDataSource

@HiltViewModel
class OverdueTaskViewModel @Inject constructor(
    private val studyPlanUC: StudyPlanDataSource
) : BaseViewModel(0) {

    /**
     * Both stay null until a time is picked, and rescheduling reads whatever they hold when
     * studyPlanRequest is posted.
     */
    var fromDate: Long? = null
    var toDate: Long? = null
    val refreshEvent = MutableLiveData<Boolean>()

    /**
     * Only the posting matters; the Boolean value is never read.
     */
    val topicsRequest = MutableLiveData<Boolean>()

    // Reloads the overdue topics whenever a request is posted
    val topicsContents =
        topicsRequest.switchMap { studyPlanUC.getOverdueTopics() }

    val studyPlanRequest = MutableLiveData<Boolean>()

    // Reschedules with the currently selected range whenever a request is posted
    val studyPlan =
        studyPlanRequest.switchMap { studyPlanUC.rescheduleOverdueTopic(fromDate, toDate) }
}
