/*
 * Derives resultLiveData from inputLiveData through transformLiveData and
 * FeedbackResultSource(this, 11), so each value posted to the input produces the result the
 * feedback fragment observes.
 */
package com.zentatra.medace.ui.feedback

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import base.FeedbackResultSource
import livedata.transformLiveData
import app.mcq.api.PelviRenApi

class FeedbackViewModel constructor(
    private val mcqUC: PelviRenApi
) : BaseViewModel(0) {

    /** The feedback calls, under the name the shared request dispatcher reads. */
    val repository: PelviRenApi
        get() = mcqUC

    @JvmField val inputLiveData = MutableLiveData<Any>()

    val resultLiveData = transformLiveData(
        inputLiveData, FeedbackResultSource(this, 11)
    )

}
