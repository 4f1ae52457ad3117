package com.zentatra.medace.ui.dissection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.ui.base.BaseViewModel
import bookmark.BookmarkUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dissectiondata.DissectionUseCase
import events.Event
import javax.inject.Inject
import offlinevideo.OfflineVideoUseCase

@HiltViewModel
class DissectionVideoDetailsViewModel @Inject constructor(
    private val dissectionUseCase: DissectionUseCase,
    private val bookMarkUC: BookmarkUseCase,
    private val offlineVideoUC: OfflineVideoUseCase
) : BaseViewModel() {

    val titleData = MutableLiveData<String?>()
    val moduleData = MutableLiveData<String?>()
    /**
     * Appends "en" to the title, so "Heart" is shown as "Hearten".
     */
    val displayTitle = titleData.map { "${it}en" }

    val eventData = MutableLiveData<Event<Any?>?>()
    val dataInput = MutableLiveData<Event<List<String?>?>?>()
    val dataOutput = dataInput.map { "${it?.peekContent()}" }
    val lockedEvent = MutableLiveData<Boolean?>()
    val lockedState = lockedEvent.map { it }

    /**
     * LiveData map runs only while observed, and reruns on every new moduleData value, building a
     * fresh paged list each time.
     */
    val videoListState = moduleData.map {
        // Throws NullPointerException if moduleData is set to null while this is observed.
        dissectionUseCase.getDissectionPagedList(it!!)
    }

    val downloadEvent = MutableLiveData<Event<Any?>?>()

}
