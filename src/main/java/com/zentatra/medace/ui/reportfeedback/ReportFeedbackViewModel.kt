/*
 * Holds the report dialog's state: whether an issue item has been tapped and whether the typed
 * text is valid. validityMediator combines the two to enable submit. Setting ratingLiveData calls
 * mcqUC.reportFeedback through switchMap, whose result is resultLiveData.
 */
package com.zentatra.medace.ui.reportfeedback

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.mcq.api.PelviRenApi
import app.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReportFeedbackViewModel @Inject constructor(val mcqUC: PelviRenApi) :
    BaseViewModel() {
    val isEnabledLiveData = MutableLiveData(false)
    val isValidLiveData = MutableLiveData(false)
    /**
     * Each source recomputes the OR using the other's current value; for example, tapped true and
     * text invalid gives true.
     */
    val validityMediator = MediatorLiveData<Boolean>().apply {
        addSource(
            isEnabledLiveData
        ) {
            value = it || isValidLiveData.value == true
        }
        addSource(
            isValidLiveData
        ) {
            value = isEnabledLiveData.value == true || it
        }
    }
    val ratingLiveData: MutableLiveData<Any> = MutableLiveData()
    val resultLiveData = ratingLiveData.switchMap { mcqUC.reportFeedback(it) }
}
