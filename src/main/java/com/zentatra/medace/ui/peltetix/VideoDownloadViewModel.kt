package com.zentatra.medace.ui.peltetix

import androidx.lifecycle.MutableLiveData
import api.OnceValue
import app.ui.base.BaseViewModel
import data.resource.Resource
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

    /** The stored downloads of the asked ids (from the offline store), delivered once. */
    val videosLiveData =
        MutableLiveData<OnceValue<Resource<List<com.zentatra.medace.data.room.entities.OfflineVideo>>>>()
}
