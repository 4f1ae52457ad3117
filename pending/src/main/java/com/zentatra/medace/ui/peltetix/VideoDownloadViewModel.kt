package com.zentatra.medace.ui.peltetix

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.OfflineVideo
import offlinevideousecase.OfflineVideoUseCase

class VideoDownloadViewModel(
    val offlineVideoUC: OfflineVideoUseCase
) : BaseViewModel() {
    /**
     * Holds downloads already filtered by the fragment to one program type.
     */
    val downloads = MutableLiveData<List<OfflineVideo>>()
    val messages = MutableLiveData<String>()
}
