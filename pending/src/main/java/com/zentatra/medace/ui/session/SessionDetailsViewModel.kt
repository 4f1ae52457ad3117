package com.zentatra.medace.ui.session

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.home.SessionsModel
import com.zentatra.medace.api.home.ViewAllData
import extensions.orEmptyString
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import livedata.mapLiveData
import subjectrepo.SubjectLiveData
import api2.DateTimeUtils
import viewall.ViewAllFetcher

/**
 * Backs the session details screen: one LiveData per list kind, and one source LiveData per detail
 * field with its own mapped view.
 */
class SessionDetailsViewModel(
    private val homeUseCase: SubjectLiveData,
    private val sessionUseCase: ViewAllFetcher
) : BaseViewModel() {

    companion object {
        // Maps every session except the one with the given id to a SessionsModel with a formatted time
        fun toSessionsModels(sessionId: String?, sessionList: List<ViewAllData>): ArrayList<SessionsModel> =
            sessionList.filter { it.id != sessionId }
                .map {
                    SessionsModel(
                        id = it.id.toString(),
                        type = it.type.orEmptyString(),
                        title = it.title.orEmptyString(),
                        sTime = it.sTime ?: 0L,
                        eTime = it.eTime ?: 0L,
                        img = it.img.orEmptyString(),
                        confRef = it.confRef.orEmptyString(),
                        topic = it.topic.orEmptyString(),
                        recommended = it.recommended.orEmptyString(),
                        objs = it.objs.orEmptyString(),
                        about = it.about.orEmptyString(),
                        mentors = it.mentors ?: mutableListOf()
                    )
                }.also {
                    // The time label is written onto each item after mapping, so every returned
                    // model already holds "dd MMM yyyy | hh:mm a - hh:mm a".
                    it.forEach { item ->
                        if (!TextUtils.isEmpty(item.sTime.toString()) && !TextUtils.isEmpty(item.eTime.toString())) {
                            val date: String =
                                DateTimeUtils.formatTimestamp(1000, item.sTime!!, "dd MMM yyyy")
                            val startTime: String =
                                DateTimeUtils.formatTimestamp(1000, item.sTime!!, "hh:mm a")
                            val endTime: String =
                                DateTimeUtils.formatTimestamp(1000, item.eTime!!, "hh:mm a")
                            item.time = "$date | $startTime - $endTime"
                        }
                    }
                } as ArrayList<SessionsModel>
    }

    val liveTutorialLiveData = MutableLiveData<ArrayList<SessionsModel>>()
    val doubtClearanceLiveData = MutableLiveData<ArrayList<SessionsModel>>()
    val webinarLiveData = MutableLiveData<ArrayList<SessionsModel>>()

    /**
     * Default MutableSharedFlow has no replay, so an event emitted while nothing collects
     * eventState is dropped.
     */
    private val eventFlow = MutableSharedFlow<String>()
    val eventState = eventFlow.asSharedFlow()

    /**
     * Each detail field has its own source LiveData. Posting a SessionsModel to one does not
     * update the others, so each must be set on its own.
     */
    val detailsLiveData = MutableLiveData<SessionsModel>()

    val sessionCount = 3
    val detailsMappedLiveData = detailsLiveData.mapLiveData { details -> details.about }

    val statusLiveData = MutableLiveData<SessionsModel>()
    val statusMappedLiveData =
        statusLiveData.mapLiveData { details -> details.type }

    val titleLiveData = MutableLiveData<SessionsModel>()
    val titleMappedLiveData =
        titleLiveData.mapLiveData { details -> details.title }

    val timeLiveData = MutableLiveData<SessionsModel>()

    val timeMappedLiveData =
        timeLiveData.mapLiveData { details -> details.time }

    val topicLiveData = MutableLiveData<SessionsModel>()
    val topicMappedLiveData = topicLiveData.mapLiveData { details -> details.topic }

    val mentorsLiveData = MutableLiveData<SessionsModel>()
    val mentorsMappedLiveData = mentorsLiveData.mapLiveData { details -> details.mentors }

    val objectivesLiveData = MutableLiveData<SessionsModel>()
    val objectivesMappedLiveData = objectivesLiveData.mapLiveData { details -> details.objs }
}
