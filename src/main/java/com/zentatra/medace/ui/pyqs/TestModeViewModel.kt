package com.zentatra.medace.ui.pyqs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.mcq.api.PelviRenApi
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.mcq.TestStartRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The PYQ test-mode sheet: the chosen mode (practice or test) and starting the test in it.
 */
@HiltViewModel
class TestModeViewModel @Inject constructor(val mcqUC: PelviRenApi) :
    BaseViewModel() {

    /** The API under the name the sheet's listeners use. */
    val mcqUseCase: PelviRenApi
        get() = mcqUC

    val sourceLiveData = MutableLiveData<Any>()
    val modeLiveData: LiveData<Any?> = sourceLiveData.switchMap { mcqUC.getTestModes(it) }

    /** Starts the test in the chosen mode (startState: Resource states of the start request). */
    @JvmField val startRequest = MutableLiveData<TestStartRequest>()
    val startState: LiveData<Any?> = startRequest.switchMap { mcqUC.startTest(it) }

    fun startTest(request: TestStartRequest) {
        startRequest.value = request
    }
}
