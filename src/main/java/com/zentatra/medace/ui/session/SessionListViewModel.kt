/*
 * Keeps the paging state and the loaded sessions for the session list screen. Each kind has three
 * LiveData: a response LiveData, a mapped LiveData and a list LiveData. The response LiveData
 * fills either when the screen sets it or when a request is set on its request LiveData, and the
 * mapped LiveData passes each response's data to appendSessions. appendSessions converts the page,
 * adds it to accumulatedSessions and posts that list on the kind's list LiveData. The single
 * accumulatedSessions is shared by all three kinds, and the screen clears it on a filter change.
 */
package com.zentatra.medace.ui.session

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentatra.medace.api.home.ViewAllRequest
import kotlinx.coroutines.launch
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.home.SessionsModel
import com.zentatra.medace.api.home.ViewAllData
import com.zentatra.medace.api.home.ViewAllResponse
import com.zentatra.medace.constants.Session
import extensions.orEmptyString
import livedata.mapLiveData
import api2.DateTimeUtils
import viewall.ViewAllFetcher

/**
 * The screen calls sessionUseCase's fetch methods directly.
 */
class SessionListViewModel(
    val sessionUseCase: ViewAllFetcher,
) : BaseViewModel() {

    /**
     * Sent as ViewAllRequest.type; it starts as "all" and becomes the key of each tapped tab.
     */
    var filterKey: String

    /** The three session lists as LiveData (live tutoring, doubt clearance, webinars). */
    val repository = SessionListRepository(sessionUseCase)

    init {
        filterKey = "All".lowercase()
    }

    /**
     * One growing list whose object is posted as the value of whichever list LiveData receives the
     * page.
     */
    val accumulatedSessions = mutableListOf<SessionsModel>()

    /**
     * Sent unchanged as the request offset, and reset to 0 by a tab change.
     */
    var pageIndex: Int = 0
    val pageSize: Int = 10

    val liveTutorialLiveData = MutableLiveData<MutableList<SessionsModel>>()
    val doubtClearanceLiveData = MutableLiveData<MutableList<SessionsModel>>()
    val webinarLiveData = MutableLiveData<MutableList<SessionsModel>>()

    /** A webinar page request: its response is published on sessionsLiveData. */
    val sessionsRequest = MutableLiveData<ViewAllRequest>()

    val sessionsLiveData: MutableLiveData<ViewAllResponse> = responsesOf(sessionsRequest) { sessionUseCase.getWebinars(it) }
    /**
     * A response with null data passes through unchanged and appends nothing, so no list LiveData
     * emits for it.
     */
    val sessionsMappedLiveData = sessionsLiveData.mapLiveData { details ->
        details.data?.let {
            appendSessions(it, Session.WEBINARS)
            details
        } ?: run { details }
    }

    /** A live tutoring page request: its response is published on upcomingLiveData. */
    val upcomingRequest = MutableLiveData<ViewAllRequest>()

    val upcomingLiveData: MutableLiveData<ViewAllResponse> = responsesOf(upcomingRequest) { sessionUseCase.getLiveTutorials(it) }

    val upcomingMappedLiveData = upcomingLiveData.mapLiveData { details ->
        details.data?.let {
            appendSessions(it, Session.LIVE_TUTORING)
            details
        } ?: run { details }
    }

    /** A doubt clearance page request: its response is published on pastLiveData. */
    val pastRequest = MutableLiveData<ViewAllRequest>()

    val pastLiveData: MutableLiveData<ViewAllResponse> = responsesOf(pastRequest) { sessionUseCase.getDoubtClearanceSessions(it) }

    val pastMappedLiveData = pastLiveData.mapLiveData { details ->
        details.data?.let {
            appendSessions(it, Session.DOUBT_CLEARANCE_SESSIONS)
            details
        } ?: run { details }
    }

    /**
     * A response LiveData that the screen may set directly (fetchSessions) and that also fetches
     * the page of each request set on [requests] (the request setters), while it is observed.
     */
    private fun responsesOf(
        requests: MutableLiveData<ViewAllRequest>,
        fetch: suspend (ViewAllRequest) -> ViewAllResponse
    ): MutableLiveData<ViewAllResponse> = MediatorLiveData<ViewAllResponse>().also { responses ->
        responses.addSource(requests) { request ->
            viewModelScope.launch { responses.value = fetch(request) }
        }
    }

    // Maps a session type to the status name sent with analytics events
    fun mapTabToStatus(tabType: String?): String {
        // Matching is exact against lowercase keys: "past" gives "completed", while "Past", null
        // or any other text gives the empty string.
        return when (tabType) {
            "UPCOMING".lowercase() -> "upcoming"
            "LIVE".lowercase() -> "live"
            "PAST".lowercase() -> "completed"
            else -> ""
        }
    }

    fun appendSessions(viewAllResponseData: List<ViewAllData>, session: Session) {
        // Same conversion as SessionDetailsViewModel.toSessionsModels, except that no session is
        // left out.
        val mappedSessions = viewAllResponseData.map {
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
            // Only items with both times nonzero get the "<date> | <start> - <end>" text.
            it.forEach { item ->
                if (item.sTime != 0L && item.eTime != 0L) {
                    val date: String =
                        DateTimeUtils.formatTimestamp(1000, item.sTime!!, "dd MMM yyyy")
                    val startTime: String =
                        DateTimeUtils.formatTimestamp(1000, item.sTime!!, "hh:mm a")
                    val endTime: String =
                        DateTimeUtils.formatTimestamp(1000, item.eTime!!, "hh:mm a")
                    item.time = "$date | $startTime - $endTime"
                }
            }

        }

        // The kind only picks which LiveData is posted; every branch appends to the same
        // accumulatedSessions, so two pages of 10 leave 20 items in the posted list.
        when (session) {
            Session.LIVE_TUTORING -> {
                accumulatedSessions.addAll(mappedSessions.toMutableList())
                // Posting the same object again still notifies observers, since setValue always
                // dispatches.
                liveTutorialLiveData.value = accumulatedSessions
            }

            Session.DOUBT_CLEARANCE_SESSIONS -> {
                accumulatedSessions.addAll(mappedSessions.toMutableList())
                doubtClearanceLiveData.value = accumulatedSessions
            }


            Session.WEBINARS -> {
                accumulatedSessions.addAll(mappedSessions.toMutableList())
                webinarLiveData.value = accumulatedSessions
            }
        }
    }
}
