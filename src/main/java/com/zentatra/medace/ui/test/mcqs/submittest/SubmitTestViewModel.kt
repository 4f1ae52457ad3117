package com.zentatra.medace.ui.test.mcqs.submittest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import api2.PreferenceStore
import app.mcq.api.PelviRenApi
import app.pelviren.internal.asBlock
import app.submittest.ReviewGridCoroutine
import app.submittest.SubmitTestAnswersCoroutine
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.pelviren.TestAnsSubmitRequest
import com.zentatra.medace.api.pelviren.grid.TestMCQsReviewGridRequest
import kotlinx.coroutines.launch

/**
 * Submits a test and loads the answer counts shown before submitting. A review-grid request posted
 * to submitSource loads the grid (gridState); a submit request posted to resultSource submits the
 * answers (submitResult).
 */
class SubmitTestViewModel(
    val mcqUC: PelviRenApi,
    val prefsUtils: PreferenceStore
) : BaseViewModel() {

    @JvmField val submitSource = MutableLiveData<Any>()

    @Suppress("UNCHECKED_CAST")
    val gridState: LiveData<Any?> =
        submitSource.switchMap { mcqUC.fetchReviewGrid(it as TestMCQsReviewGridRequest) as LiveData<Any?> }

    @JvmField val resultSource = MutableLiveData<Any>()

    @Suppress("UNCHECKED_CAST")
    val submitResult: LiveData<Any?> =
        resultSource.switchMap { mcqUC.submitTestAnswer(it as TestAnsSubmitRequest) as LiveData<Any?> }

    /** Loads the answer counts of the test (block and sequence of the request). */
    fun fetchReviewGrid(request: TestMCQsReviewGridRequest) {
        viewModelScope.launch(block = asBlock(ReviewGridCoroutine(this, request, null)))
    }

    /** Submits the answers of the test. */
    fun submitAnswers(request: TestAnsSubmitRequest) {
        viewModelScope.launch(block = asBlock(SubmitTestAnswersCoroutine(this, request, null)))
    }
}
