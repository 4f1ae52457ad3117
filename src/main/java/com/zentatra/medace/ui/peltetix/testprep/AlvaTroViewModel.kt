package com.zentatra.medace.ui.peltetix.testprep

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import api.OnceValue
import app.alvatro.bindings.loadVideosCoroutine
import app.ui.base.BaseViewModel
import app.ui.base.CallbackDispatcher
import com.brightcove.player.model.Video
import dagger.hilt.android.lifecycle.HiltViewModel
import data.bookmark.repo.BookmarkRepository
import data.resource.Resource
import javax.inject.Inject
import kotlinx.coroutines.launch
import offline.OfflineVideoRepository

/**
 * The TP library: how many bookmarks the user has of each kind (GET bookmarks/count_by_tp) and
 * how many TP videos are downloaded.
 */
@HiltViewModel
class AlvaTroViewModel @Inject constructor(
    val bookMarkUseCase: BookmarkRepository,
    val offlineVideoUseCase: OfflineVideoRepository
) : BaseViewModel() {

    /** Each value reloads the bookmark counts. */
    val countsTrigger = MutableLiveData<Unit>()
    val bookmarkCounts: LiveData<*> = countsTrigger.switchMap {
        @Suppress("UNCHECKED_CAST")
        CallbackDispatcher(this, 16).invoke(it) as LiveData<Any?>
    }

    /** How many of the downloaded videos are stored as TP videos (a Resource with an Int). */
    val downloadCountState = MutableLiveData<OnceValue<Resource<Int>>>()

    fun loadBookmarkCounts() {
        countsTrigger.value = Unit
    }

    /** Counts the catalog's downloaded [videos] stored under [programType]. */
    fun updateDownloads(videos: List<Video>, programType: String) {
        val ids = videos.mapNotNull { it.id }
        viewModelScope.launch { loadVideosCoroutine(this@AlvaTroViewModel, ids, programType) }
    }
}
