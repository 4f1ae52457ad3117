package com.zentatra.medace.ui.peltetix.basicscience

import androidx.lifecycle.MutableLiveData
import com.zentatra.medace.api.home.Subscriptions
import app.ui.base.BaseViewModel
import data.bookmark.repo.BookmarkService2
import app.coroutines.mapLiveData
import app.peltetix.components.BookMarkCountFunction
import offlinevideo.OfflineVideoUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import api.OnceValue
import app.peltetix.components.BookmarkCountSource
import com.brightcove.player.model.Video
import com.zentatra.medace.api.peltetix.basicscience.BookMarkCountListRequest
import data.resource.Resource
import data.resource.ResultStatus
import kotlinx.coroutines.launch

class PelteTixViewModel(val bookMarkUC: BookmarkService2, val offlineVideoUC: OfflineVideoUseCase) :
    BaseViewModel(0) {

    val typesList = MutableLiveData<Any>()
    val studySystemList = MutableLiveData(0)
    val subjectsList = mapLiveData(
        MutableLiveData<Any>(),
        BookMarkCountFunction(this, 0)
    )

    val studyTopicList = MutableLiveData<Any>()
    val topicsList = mapLiveData(
        studyTopicList,
        BookMarkCountFunction(this, 1)
    )

    val validStudyPlanList = MutableLiveData<Any>()

    /** The bookmark count calls (count, count_by_bs) with their headers. */
    val bookmarkService by lazy { BookmarkCountSource(bookMarkUC) }

    /** The user's playlists (sample names until playlists are served). */
    val playLists = MutableLiveData<List<Any>>()

    /** A value opens the module bookmarks. */
    val bookmarkEvent = MutableLiveData<Any?>()

    /** A request (the selected subscriptions' codes) loads the count of each bookmark kind. */
    val bookmarkCountRequest: MutableLiveData<Any>
        get() = studyTopicList
    val bookmarkCounts: LiveData<Any?>
        get() = topicsList

    /** How many of the downloaded videos are stored as BS videos (a Resource with an Int). */
    val downloadCount = MutableLiveData<OnceValue<Resource<Int>>>()
    val videoListResult: MutableLiveData<OnceValue<Resource<Int>>>
        get() = downloadCount

    fun setScreen(screenName: String) = logScreen(screenName)

    /** The codes of the subscriptions in [list] (the program grid). */
    fun toArrayList(list: List<Any>?): ArrayList<String> =
        getSubscriptionCodes(list?.filterIsInstance<Subscriptions>()) ?: arrayListOf()

    /** Counts the catalog's downloaded [videos] stored under [programType]. */
    fun updateDownloads(videos: List<Video>, programType: String) {
        val ids = videos.mapNotNull { it.id }
        viewModelScope.launch {
            val count = offlineVideoUC.repository.dao.getVideosByListOfIds(ids, programType).size
            downloadCount.value = OnceValue(Resource(ResultStatus.SUCCESS, count, 200))
        }
    }

    companion object {
        /** The codes of the selected subscriptions in the program grid, or null without a list. */
        @JvmStatic
        fun toStatusFilter(list: List<Any>?): ArrayList<String>? =
            getSubscriptionCodes(list?.filterIsInstance<Subscriptions>()?.filter { it.isSelected })

        // Codes of the subscriptions that have one; null when there is no list.
        @JvmStatic
        fun getSubscriptionCodes(list: List<Subscriptions>?): ArrayList<String>? {
            // A null list gives null, while an empty list gives an empty result, so callers can
            // tell "no list" from "no codes".
            if (list == null) {
                return null
            }
            // Subscriptions without a code are dropped, not kept as blanks. For example, three
            // subscriptions with one null code give two codes.
            val withCode = list.filter { subscription -> subscription.code != null }
            // Sized to the filtered count so adding never has to grow the list.
            val codes = ArrayList<String>(withCode.size)
            for (subscription in withCode) {
                codes.add(subscription.code ?: "")
            }
            return codes
        }
    }
}
