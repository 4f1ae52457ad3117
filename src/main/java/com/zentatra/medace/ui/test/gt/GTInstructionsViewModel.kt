package com.zentatra.medace.ui.test.gt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import api2.PreferenceStore
import app.mcq.api.PelviRenApi
import app.pelviren.internal.asBlock
import app.ui.base.BaseViewModel
import app.ui.gt.StartTestCoroutine
import com.zentatra.medace.api.mcq.TestStartRequest
import kotlinx.coroutines.launch

/**
 * Starts a grand test from its instructions screen: a start request posted to startStatusData
 * starts the test on the server (startState).
 */
class GTInstructionsViewModel(
    val mcqUC: PelviRenApi,
    val prefsUtils: PreferenceStore
) : BaseViewModel() {

    val startStatusData = MutableLiveData<TestStartRequest>()

    @Suppress("UNCHECKED_CAST")
    val startState: LiveData<Any?> =
        startStatusData.switchMap { mcqUC.startTest(it) as LiveData<Any?> }

    fun startTest(request: TestStartRequest) {
        viewModelScope.launch(block = asBlock(StartTestCoroutine(this, request, null)))
    }
}
