package com.zentatra.medace.ui.test.subjective.dordetro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.mcq.api.PelviRenApi
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.pelviren.TestAnsSubmitRequest
import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridRequest
import dordetro.SubmitRequestFunction

/**
 * Submit step of the subjective test: loads the answer counts (review grid) shown in the dialog,
 * then submits the answers. Each request posted to a source starts its call through
 * SubmitRequestFunction.
 */
class DordeTroViewModel(
    val mcqUseCase: PelviRenApi
) : BaseViewModel() {

    val submitSource = MutableLiveData<Any>()

    @Suppress("UNCHECKED_CAST")
    val submitState: LiveData<Any?> =
        submitSource.switchMap { SubmitRequestFunction(this, 0)(it) as LiveData<Any?> }

    val gridSource = MutableLiveData<Any>()

    @Suppress("UNCHECKED_CAST")
    val gridState: LiveData<Any?> =
        gridSource.switchMap { SubmitRequestFunction(this, 1)(it) as LiveData<Any?> }

    fun submitAnswer(request: TestAnsSubmitRequest) {
        submitSource.value = request
    }

    fun fetchReviewGrid(request: TestMCQsReviewGridRequest) {
        gridSource.value = request
    }
}
