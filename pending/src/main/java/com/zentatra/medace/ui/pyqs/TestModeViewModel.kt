package com.zentatra.medace.ui.pyqs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.mcq.api.PelviRenApi
import app.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TestModeViewModel @Inject constructor(val mcqUC: PelviRenApi) :
    BaseViewModel() {
    val sourceLiveData = MutableLiveData<Any>()
    /**
     * Each value set on sourceLiveData starts a fresh getTestModes call. Observers follow only the
     * latest call's LiveData.
     */
    val modeLiveData = sourceLiveData.switchMap { mcqUC.getTestModes(it) }
}
