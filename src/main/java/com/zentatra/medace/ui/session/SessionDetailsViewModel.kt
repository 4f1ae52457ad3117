/*
 * Backs a session details screen: the session on screen lives in doubtClearanceLiveData, and each
 * of six related session lists is driven by its own request LiveData. switchMap turns each new
 * request into the LiveData returned by a SessionDetailsLambda built with a call-type number, and
 * sessionList removes the on-screen session from that result. The get…Data methods launch setter
 * objects on viewModelScope with the request, and doOnRefresh re-posts the requests already made.
 * Taps go to SendSessionDataCoroutine, and every view-all method emits an OpenSessionList event on
 * eventFlow for the screen to collect through eventState.
 */
package com.zentatra.medace.ui.session

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.navigation.OpenSessionList
import app.navigation.SendSessionDataCoroutine
import app.navigation.SessionDetailsLambda
import app.navigation.SessionDetailsPrimaryRequestSetter
import app.navigation.SessionDetailsQuaternaryRequestSetter
import app.navigation.SessionDetailsQuinaryRequestSetter
import app.navigation.SessionDetailsSecondaryRequestSetter
import app.navigation.SessionDetailsSenaryRequestSetter
import app.navigation.SessionDetailsTertiaryRequestSetter
import com.zentatra.medace.api.home.ViewAllRequest
import com.zentatra.medace.constants.Session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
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
 * homeUseCase is only read through ZoomTokenSource, and sessionUseCase is exposed unchanged as
 * viewAllRepository.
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
                    // Null start and end times become 0L and null mentors a new empty list; the
                    // text fields go through orEmptyString, and id is converted with toString.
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
                    // Only sessions with both times nonzero get a time text shaped as "<date> |
                    // <start> - <end>", built from the start day, the start clock time and the end
                    // clock time; a session with either time at 0L keeps its existing time value.
                    it.forEach { item ->
                        if ((item.sTime ?: 0L) != 0L && (item.eTime ?: 0L) != 0L) {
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

    /** Companion's toSessionsModels, for callers holding the view model. */
    fun toSessionsModels(sessionId: String?, sessionList: List<ViewAllData>): ArrayList<SessionsModel> =
        Companion.toSessionsModels(sessionId, sessionList)

    val liveTutorialLiveData = MutableLiveData<List<SessionsModel>>()
    /**
     * Holds the session on screen, read through sessionDetails; sessionList compares each list
     * item's id with this value's id.
     */
    val doubtClearanceLiveData = MutableLiveData<SessionsModel?>()
    /**
     * Holds the list kind used by the view-all event; while it is null, no view-all method emits
     * anything.
     */
    val webinarLiveData = MutableLiveData<Session?>()

    /**
     * Created with no replay, so an event emitted while nothing collects eventState is dropped.
     */
    val eventFlow = MutableSharedFlow<Any>()
    val eventState = eventFlow.asSharedFlow()

    val detailsLiveData = MutableLiveData<String>()

    val sessionCount = 3
    /**
     * Every string set on detailsLiveData is passed to a SessionDetailsLambda built with call type
     * 0, and the result must be a LiveData for the cast to succeed; switchMap drops the previous
     * result when the next string arrives.
     */
    val detailsMappedLiveData = detailsLiveData.switchMap { SessionDetailsLambda(this, 0).invoke(it) as LiveData<*> }

    /** The meeting token call (zoom/token) and the three session list calls. */
    val zoomRepository = ZoomTokenSource(homeUseCase)
    val viewAllRepository = sessionUseCase

    /** The session on screen. */
    val sessionDetails: MutableLiveData<SessionsModel?>
        get() = doubtClearanceLiveData

    /** Page size of the session lists. */
    val limit = 10

    // Each list has its request (a ViewAllRequest) and its result, the sessions without the one
    // on screen: live tutoring upcoming (title) / past (status), doubt clearance upcoming (time)
    // / past (topic), webinars upcoming (mentors) / past (objectives).
    val statusLiveData = MutableLiveData<ViewAllRequest>()
    /**
     * switchMap runs sessionList only while the mapped LiveData is observed, and runs it again for
     * every request set, even an equal one. The on-screen session is read when each list result
     * arrives, so a later change of sessionDetails does not re-filter a list already shown.
     */
    val statusMappedLiveData =
        statusLiveData.switchMap { sessionList(4, it) }

    val titleLiveData = MutableLiveData<ViewAllRequest>()
    val titleMappedLiveData =
        titleLiveData.switchMap { sessionList(1, it) }

    val timeLiveData = MutableLiveData<ViewAllRequest>()

    val timeMappedLiveData =
        timeLiveData.switchMap { sessionList(2, it) }

    val topicLiveData = MutableLiveData<ViewAllRequest>()
    val topicMappedLiveData = topicLiveData.switchMap { sessionList(5, it) }

    val mentorsLiveData = MutableLiveData<ViewAllRequest>()
    val mentorsMappedLiveData = mentorsLiveData.switchMap { sessionList(3, it) }

    val objectivesLiveData = MutableLiveData<ViewAllRequest>()
    val objectivesMappedLiveData = objectivesLiveData.switchMap { sessionList(6, it) }

    /** Upcoming live tutoring sessions. */
    val subjectPageDetails: LiveData<List<SessionsModel>>
        get() = titleMappedLiveData

    /** A list without the session on screen. */
    @Suppress("UNCHECKED_CAST")
    private fun sessionList(callType: Int, request: ViewAllRequest): LiveData<List<SessionsModel>> =
        (SessionDetailsLambda(this, callType).invoke(request) as LiveData<List<SessionsModel>>).map { list ->
            list.filter { it.id != doubtClearanceLiveData.value?.id }
        }

    /**
     * Each setter is cast unchecked to a suspend block and launched on viewModelScope, so it is
     * cancelled when the view model is cleared; nothing cancels an earlier launch, so repeated
     * calls run side by side.
     */
    @Suppress("UNCHECKED_CAST")
    private fun launchSetter(setter: Any) {
        viewModelScope.launch(block = setter as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Each get…Data method pairs with a different setter class and passes this view model, the
     * request and null; that class decides which request LiveData ends up set.
     */
    fun getUpcomingSessionsData(viewAllRequest: ViewAllRequest) =
        launchSetter(SessionDetailsSecondaryRequestSetter(this, viewAllRequest, null))

    fun getPastSessionsData(viewAllRequest: ViewAllRequest) =
        launchSetter(SessionDetailsQuinaryRequestSetter(this, viewAllRequest, null))

    fun getUpcomingDoubtClearanceSessionsData(viewAllRequest: ViewAllRequest) =
        launchSetter(SessionDetailsQuaternaryRequestSetter(this, viewAllRequest, null))

    fun getPastDoubtClearanceSessionsData(viewAllRequest: ViewAllRequest) =
        launchSetter(SessionDetailsPrimaryRequestSetter(this, viewAllRequest, null))

    fun getUpcomingWebinarSessionsData(viewAllRequest: ViewAllRequest) =
        launchSetter(SessionDetailsSenaryRequestSetter(this, viewAllRequest, null))

    fun getPastWebinarSessionsData(viewAllRequest: ViewAllRequest) =
        launchSetter(SessionDetailsTertiaryRequestSetter(this, viewAllRequest, null))

    /** Reloads every list whose request has been made (after a web page changed something). */
    fun doOnRefresh() {
        // Setting a LiveData to its own value still notifies observers, so switchMap builds a
        // fresh list LiveData and the list is fetched again; lists whose request was never set
        // stay untouched.
        listOf(statusLiveData, titleLiveData, timeLiveData, topicLiveData, mentorsLiveData, objectivesLiveData)
            .forEach { source -> source.value?.let { source.value = it } }
    }

    /** Opens a tapped session: its page (live tutoring, webinar) or its recording (doubt clearance). */
    fun sendSessionData(item: SessionsModel, position: Int, type: Int, videoId: String?) {
        // The SendSessionDataCoroutine object is created inside a coroutine on viewModelScope,
        // with all four arguments passed unchanged.
        viewModelScope.launch { SendSessionDataCoroutine(this@SessionDetailsViewModel, item, position, type, videoId) }
    }

    private fun openSessionList() {
        val comeFrom = webinarLiveData.value ?: return
        // Takes subsId from the first request, in this order, whose subsId is not null. For
        // example, with only timeLiveData set, its subsId is used; with no request set, the
        // fallback is the empty string.
        val subId = statusLiveData.value?.subsId ?: titleLiveData.value?.subsId ?: timeLiveData.value?.subsId
            ?: topicLiveData.value?.subsId ?: mentorsLiveData.value?.subsId ?: objectivesLiveData.value?.subsId ?: ""
        // emit suspends, so it runs in a coroutine.
        viewModelScope.launch { eventFlow.emit(OpenSessionList(comeFrom, subId)) }
    }

    // "View all" of either list opens the full session list of the same kind.
    fun viewAllUpcomingSessions() = openSessionList()
    /**
     * The event carries no upcoming or past choice; the kind comes only from webinarLiveData.
     */
    fun viewAllPastSessions() = openSessionList()
    fun viewAllUpcomingDoubtClearanceSessions() = openSessionList()
    fun viewAllPastDoubtClearanceSessions() = openSessionList()
    fun viewAllUpcomingWebinarSessions() = openSessionList()
    fun viewAllPastWebinarSessions() = openSessionList()
}

/** The zoom/token call of the session screen: the home service and the request headers. */
class ZoomTokenSource(source: SubjectLiveData) {
    val api = source.repository
    val headerProvider = ZoomHeaders(source.headerProvider)
}

/**
 * headers() asks the wrapped provider for its JSON headers on every call rather than keeping a
 * copy.
 */
class ZoomHeaders(private val provider: api2.RequestHeadersProvider) {
    fun headers(): Map<String, String> = provider.getJsonHeaders()
}
