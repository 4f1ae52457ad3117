/*
 * Holds the answered flag and the answer requests. Each request written into mutableState is
 * passed through transformState with a CallbackDispatcher to produce questionState, which the
 * fragment observes.
 */
package com.zentatra.medace.ui.mcq

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import app.ui.base.CallbackDispatcher
import livedata.transformState
import app.mcq.api.PelviRenApi

class MCQViewModel(
    val mcqUC: PelviRenApi
) : BaseViewModel(0) {
    var isAnswered: Boolean = false

    /** The MCQ requests under the name the dispatcher reads. */
    val mcqUseCase: PelviRenApi
        get() = mcqUC
    val mutableState: MutableLiveData<Any?> = MutableLiveData()
    val questionState: LiveData<Any?> =
        transformState(mutableState, CallbackDispatcher(this, 14))
}
