package com.zentatra.medace.ui.dissection

import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import data.resource.Resource
import com.zentatra.medace.model.Dissection
import com.zentatra.medace.api.bookmark.CreateBookmarkRequest
import app.player.DownloadState
import app.dissection.updateDownloadStatus
import app.dissection.ViewModelCallback
import app.dissection.DissectionCalls
import app.dissection.CreateBookmarkCoroutine
import api.OnceValue
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.switchMap
import androidx.lifecycle.LiveData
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
    dissectionServices: DissectionUseCase,
    private val bookMarkUC: BookmarkUseCase,
    private val offlineVideoUC: OfflineVideoUseCase
) : BaseViewModel() {

    /** The dissection calls (one dissection, the dissections of a region) with their headers. */
    val dissectionUseCase = DissectionCalls(dissectionServices)
    val bookmarkUseCase: BookmarkUseCase
        get() = bookMarkUC
    val offlineVideoUseCase: OfflineVideoUseCase
        get() = offlineVideoUC

    /** A region (or a module title): its dissections load into displayTitle. */
    val titleData = MutableLiveData<String?>()
    val moduleData = MutableLiveData<String?>()
    /**
     * The dissections of the region in titleData (the similar videos / the module's videos).
     */
    val displayTitle = titleData.switchMap { request(3, it ?: "") }

    /** The similar videos, without the one on screen. */
    val eventData = MutableLiveData<List<Dissection?>?>()

    /** A bookmark request here creates the bookmark; dataOutput is the answer. */
    val dataInput = MutableLiveData<CreateBookmarkRequest>()
    val dataOutput = dataInput.switchMap { request(0, it) }

    /** A bookmark id here deletes the bookmark; lockedState is the answer. */
    val lockedEvent = MutableLiveData<String>()
    val lockedState = lockedEvent.switchMap { request(2, it) }

    /** A dissection id here loads it; videoListState is the answer. */
    val dissectionId = MutableLiveData<String>()

    /**
     * LiveData map runs only while observed, and reruns on every new moduleData value, building a
     * fresh paged list each time.
     */
    val videoListState = dissectionId.switchMap { request(1, it) }

    /** The stored downloads (a OnceValue of a Resource list), for the download limit. */
    val downloadEvent = MutableLiveData<OnceValue<Resource<*>>?>()

    @Suppress("UNCHECKED_CAST")
    private fun request(mode: Int, input: Any?): LiveData<Any?> =
        ViewModelCallback(mode, this).invoke(input) as LiveData<Any?>

    /** Bookmarks the dissection video (category DISSECTION, under the product [path]). */
    fun createBookmark(dissectionID: String, videoId: String, category: String, path: String) {
        viewModelScope.launch(block = CreateBookmarkCoroutine(this, dissectionID, category, videoId, path, null)
            as suspend CoroutineScope.() -> Unit)
    }

    fun deleteBookmark(bookmarkId: String) {
        lockedEvent.value = bookmarkId
    }

    /** Stores a download's new state (and its poster / thumbnail paths). */
    suspend fun updateDownloadStatus(state: DownloadState, videoId: String, posterPath: String, thumbnailPath: String) =
        updateDownloadStatus(this, state, videoId, posterPath, thumbnailPath)

}
