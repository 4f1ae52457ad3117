package com.zentatra.medace.ui.feedback

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import base.FeedbackResultSource
import livedata.transformLiveData
import app.mcq.api.PelviRenApi

class FeedbackViewModel constructor(
    private val mcqUC: PelviRenApi
) : BaseViewModel(0) {

    /**
     * Each value set here passes through FeedbackResultSource to produce resultLiveData.
     */
    val inputLiveData = MutableLiveData<Any>()

    val resultLiveData = transformLiveData(
        inputLiveData, FeedbackResultSource(this, 11)
    )

}
