package com.zentatra.medace.ui.prinovex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import api.Event
import api.OnceValue
import api2.PreferenceStore
import app.prinovex.CreateBookmarkCoroutine
import app.prinovex.SetSelectedTopicCoroutine
import app.prinovex.SetTitleCoroutine
import app.prinovex.SetTopicPairCoroutine
import app.prinovex.TopicActionHandler
import app.prinovex.TopicDataHandler
import app.prinovex.TopicVideoService
import app.repository.ShortCutDependencies
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.bookmark.CreateBookmarkRequest
import com.zentatra.medace.data.room.entities.OfflineVideo
import dagger.hilt.android.lifecycle.HiltViewModel
import data.bookmark.repo.BookmarkRepository
import data.resource.Resource
import data.resource.ResultStatus
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import offline.OfflineVideoRepository
import resource.ResourceData
import resource.Status

/**
 * The topic screen: its videos, notes and tests (MUST / NICE / MAY), bookmarks of its videos,
 * a watched video marked complete, and how many of its videos are stored offline.
 */
@HiltViewModel
class PrinoVexDetailsViewModel @Inject constructor(
    shortCutDependencies: ShortCutDependencies,
    val bookmarkRepo: BookmarkRepository,
    val offlineVideoRepository: OfflineVideoRepository,
    val savedStateHandle: SavedStateHandle,
    val chosenProduct: PreferenceStore
) : BaseViewModel() {

    /** Topic details calls (headers + service). */
    val repo = TopicVideoService(shortCutDependencies)

    /** The course the topic belongs to, known once its details have loaded. */
    val userDetails = TopicCourse()

    val titleLiveData = MutableLiveData<String>()

    /** A topic (block) id here loads its details. */
    val selectedTopicLiveData = MutableLiveData<String>()
    val topicDetailsLiveData: LiveData<*> = selectedTopicLiveData.switchMap {
        TopicActionHandler(this, 3).invoke(it) as LiveData<*>
    }

    /** A bookmark request here creates the bookmark. */
    val bookmarkRequestLiveData = MutableLiveData<CreateBookmarkRequest>()
    val bookmarkLiveData: LiveData<*> = bookmarkRequestLiveData.switchMap {
        TopicActionHandler(this, 0).invoke(it) as LiveData<*>
    }

    /** A bookmark id here deletes the bookmark. */
    val deleteBookmarkLiveData = MutableLiveData<String>()
    val deleteBookmarkResult: LiveData<*> = deleteBookmarkLiveData.switchMap {
        TopicActionHandler(this, 2).invoke(it) as LiveData<*>
    }

    /** (sBlockId, videoId) here marks the video watched. */
    val topicPairLiveData = MutableLiveData<Pair<String, String>>()
    val videoCompletionLiveData: LiveData<*> = topicPairLiveData.switchMap {
        TopicActionHandler(this, 1).invoke(it) as LiveData<*>
    }

    /** The stored offline videos among the ones asked for (TopicDataHandler posts none found itself). */
    val resultLiveData = MutableLiveData<Event<ResourceData<Any?>>>()

    /** The stored offline videos, once each time they are counted, for the download limit check. */
    val downloadedVideosLiveData: LiveData<OnceValue<Resource<List<*>>>> =
        resultLiveData.map { OnceValue(Resource(ResultStatus.SUCCESS, it.peekContent().data as List<*>?, 200)) }

    @Suppress("UNCHECKED_CAST")
    private fun launchBlock(block: Any) {
        viewModelScope.launch(block = block as suspend CoroutineScope.() -> Unit)
    }

    fun setTitle(title: String) = launchBlock(SetTitleCoroutine(this, title, null))

    fun setSelectedTopic(topicId: String) = launchBlock(SetSelectedTopicCoroutine(this, topicId, null))

    fun markVideoCompleted(sBlockId: String, videoId: String) =
        launchBlock(SetTopicPairCoroutine(this, Pair(sBlockId, videoId), null))

    fun createBookmark(bookId: String, chapterId: String, topicId: String, title: String, note: String) =
        launchBlock(CreateBookmarkCoroutine(this, bookId, chapterId, topicId, title, note, null))

    fun deleteBookmark(bookmarkId: String) {
        deleteBookmarkLiveData.value = bookmarkId
    }

    /**
     * Looks up which of [videos] (the offline catalog's downloads) are stored for [programType];
     * an empty list answers at once.
     */
    fun loadOfflineVideos(videos: List<com.brightcove.player.model.Video>?, programType: String?) {
        TopicDataHandler(0, this, programType).invoke(videos)
    }

    /** Stores the offline record of a video whose download has started. */
    fun saveOfflineVideo(video: OfflineVideo) {
        viewModelScope.launch { offlineVideoRepository.repository.dao.insertOfflineVideo(video) }
    }

    /** Publishes the stored offline videos among [videoIds]. */
    suspend fun loadVideoProgress(videoIds: List<String?>, programType: String?) {
        val stored = offlineVideoRepository.repository.dao
            .getVideosByListOfIds(videoIds.filterNotNull(), programType)
        resultLiveData.value = Event(ResourceData(Status.SUCCESS, stored, 200))
    }
}

/** The course of the topic on screen (from its details answer). */
class TopicCourse(var courseId: String = "")
