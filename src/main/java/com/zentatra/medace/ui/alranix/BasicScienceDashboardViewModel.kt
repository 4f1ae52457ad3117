/*
 * Holds the home dashboard's state and routes its loads. Each of six request LiveData feeds a
 * switchMap that runs a BasicScienceDashboardRequestHandler picked by number, and the screen
 * observes the matching *Items stream. The request methods only assign request values, so a load
 * starts when a value is set and its stream has an active observer. Results are exposed as public
 * MutableLiveData fields, which the handlers and the launched ResumeSessionBlock and ViewAllBlock
 * coroutines can reach because each is given this ViewModel. The subscription helpers derive the
 * current selection from homeResponse.
 */
package com.zentatra.medace.ui.alranix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import api2.DateTimeUtil
import api2.PreferenceStore
import app.alranix.BasicScienceDashboardRequestHandler
import app.alranix.ResumeSessionBlock
import app.alranix.ViewAllBlock
import app.constants.SessionStatus
import app.subscription.SubscriptionRepository
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.home.HomeResponse
import com.zentatra.medace.api.home.HomeResumeRequest
import com.zentatra.medace.api.home.SessionsModel
import com.zentatra.medace.api.home.Subscriptions
import com.zentatra.medace.api.home.ViewAllRequest
import com.zentatra.medace.constants.ViewAllFilterTab
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import api.OnceValue
import app.alranix.HomeRequestSource
import com.zentatra.medace.api.course.CourseStatusRequest
import com.zentatra.medace.api.home.Courses
import com.zentatra.medace.api.home.MCQS
import com.zentatra.medace.api.home.Promos
import subjectrepo.SubjectLiveData

@HiltViewModel
class BasicScienceDashboardViewModel @Inject constructor(private val homeUC: SubjectLiveData,
                                                         private val preference: PreferenceStore,
                                                         private val subscriptionUC: SubscriptionRepository
) :
    BaseViewModel() {

    /**
     * Each request below pairs with a switchMap state; assigning the request a value calls the
     * handler with it, and the LiveData the handler returns replaces the previous one as the
     * state's source.
     */
    private val _upcomingRequest = MutableLiveData<Any>()
    /**
     * Handler numbers do not follow declaration order: upcoming uses 1, live 3, past 2,
     * subscription 0, sessions 4 and resume 5.
     */
    private val _upcomingState = _upcomingRequest.switchMap(BasicScienceDashboardRequestHandler(this, 1))

    private val _liveRequest = MutableLiveData<Any>()
    private val _liveState = _liveRequest.switchMap(BasicScienceDashboardRequestHandler(this, 3))

    private val _pastRequest = MutableLiveData<Any>()
    private val _pastState = _pastRequest.switchMap(BasicScienceDashboardRequestHandler(this, 2))

    private val _subscriptionRequest = MutableLiveData<Any>()
    private val _subscriptionState = _subscriptionRequest.switchMap(BasicScienceDashboardRequestHandler(this, 0))

    private val _sessionsRequest = MutableLiveData<Any>()
    private val _sessionsState = _sessionsRequest.switchMap(BasicScienceDashboardRequestHandler(this, 4))

    private val _resumeRequest = MutableLiveData<Any>()
    private val _resumeState = _resumeRequest.switchMap(BasicScienceDashboardRequestHandler(this, 5))

    /**
     * Stays null until something assigns it, and getSingleSubscriptionCode reads its
     * subscriptions.
     */
    val homeResponse = MutableLiveData<HomeResponse?>()

    /** The home answer the dashboard holds, for the screens that follow it (the bookmarks list). */
    val liveSource: LiveData<HomeResponse?>
        get() = homeResponse

    val upComingList = MutableLiveData<ArrayList<Any?>?>()
    val liveList = MutableLiveData<ArrayList<Any?>?>()
    val pastList = MutableLiveData<ArrayList<Any?>?>()
    val sessionDetails = MutableLiveData<ArrayList<Any?>?>()
    val errorMessage = MutableLiveData<MutableList<SessionsModel>?>()
    val isLoading = MutableLiveData<Boolean?>()
    val clickEventMessage = MutableLiveData<Any?>()

    /** The preferences under the name the home screen reads. */
    val prefsHelper: PreferenceStore
        get() = preference

    /** The home endpoints and request headers, for the request handlers. */
    val repository: HomeRequestSource by lazy { HomeRequestSource(homeUC.repository, preference) }

    val subscriptionRepository: SubscriptionRepository
        get() = subscriptionUC

    /** Results of the home's requests, observed by the home screen. */
    val upcomingItems: LiveData<Any> get() = _upcomingState
    val liveItems: LiveData<Any> get() = _liveState
    val pastItems: LiveData<Any> get() = _pastState
    val subscriptionItems: LiveData<Any> get() = _subscriptionState
    val sessionItems: LiveData<Any> get() = _sessionsState
    val resumeItems: LiveData<Any> get() = _resumeState

    /** The sections of the home: courses, doubt clearance, webinars, MCQs of the day, promos. */
    val upcomingList = MutableLiveData<List<Courses>?>()
    val sessionList = MutableLiveData<List<SessionsModel>?>()
    val loading = MutableLiveData<MutableList<SessionsModel>?>()
    val promos = MutableLiveData<List<Promos>?>()

    /** Live-tutoring sessions (shown through errorMessage's observer). */
    val sessions: MutableLiveData<MutableList<SessionsModel>?>
        get() = errorMessage

    /** Webinar sessions (shown through loading's observer). */
    val scheduledSessions: MutableLiveData<MutableList<SessionsModel>?>
        get() = loading

    /** A one-time "no saved session cookies" signal: the screen then clears the web session. */
    val message = MutableLiveData<OnceValue<Boolean>>()

    val searchQuery = MutableLiveData<String>()

    /** The id of the subscription the home shows ("" when several are selected). */
    val selectedSubscription = MutableLiveData<String>()

    /** Starts the home's first loads: the home data and the user's subscriptions. */
    fun loadDashboard() {
        // LiveData values must be set on the main thread. Assigning the same value again still
        // reaches the switchMap, so calling this twice starts handlers 1 and 4 twice.
        _upcomingRequest.value = 0
        _sessionsRequest.value = ""
    }

    /**
     * Shows the merged sections of the selected subscriptions.
     */
    fun publishDashboard(
        courses: List<Courses>,
        promoList: List<Promos>,
        doubtClearance: List<SessionsModel>,
        mcqs: List<MCQS>
    ) {
        // MCQs are published through pastList, copied into a new ArrayList<Any?> to fit its type,
        // so they share that stream with the card data setCardsUiData writes.
        upcomingList.value = courses
        promos.value = promoList
        sessionList.value = doubtClearance
        pastList.value = ArrayList<Any?>(mcqs)
    }

    fun saveSubscriptionId(id: String) {
        selectedSubscription.value = id
    }

    /**
     * These three only forward to saveSubscriptionId, getSingleSubscriptionCode and
     * getStatusFromPosition.
     */
    fun selectSubscription(id: String) = saveSubscriptionId(id)

    fun selectedSubscriptionCode(): String = getSingleSubscriptionCode()

    fun toStatusFilter(type: String?): String = getStatusFromPosition(type)

    fun getCourseStatus(request: CourseStatusRequest) {
        // Results arrive on subscriptionItems through handler 0.
        _subscriptionRequest.value = request
    }

    /** Loads the first sessions of the live-tutoring and webinar sections. */
    fun getViewAll(request: ViewAllRequest) {
        // One request object drives handlers 3 and 5, so a single call reloads both liveItems and
        // resumeItems.
        _liveRequest.value = request
        _resumeRequest.value = request
    }

    fun requestResumeItems(request: HomeResumeRequest) {
        // Feeds handler 2, so results appear on pastItems, not on resumeItems.
        _pastRequest.value = request
    }

    fun resumeSession(sessionId: String?) {
        // A null id becomes an empty string. The block runs in viewModelScope and is cancelled
        // when the ViewModel is cleared.
        val request = HomeResumeRequest(sessionId ?: "")
        viewModelScope.launch(block = ResumeSessionBlock(this, request))
    }

    fun viewAll(sessionStatus: String?) {
        // Uses the given status (null becomes empty), the fixed values 0 and 3, and the All filter
        // tab.
        val request = ViewAllRequest(
            sessionStatus ?: "",
            0,
            3,
            ViewAllFilterTab.All.key
        )
        viewModelScope.launch(block = ViewAllBlock(this, request))
    }

    /**
     * Two or more selected subscriptions give "ALL" and exactly one gives its code. No selection,
     * or no loaded response, gives "".
     */
    fun getSingleSubscriptionCode(): String {
        var selectedSubscriptions: List<Subscriptions>? = null
        homeResponse.value?.subscriptions?.let { data ->
            selectedSubscriptions = data.filter { subscription ->
                subscription.isSelected
            }
        }
        return if ((selectedSubscriptions?.size ?: 0) > 1) {
            "ALL"
        } else {
            selectedSubscriptions?.firstOrNull()?.code ?: ""
        }
    }

    companion object {
        @JvmStatic
        fun selectedSubscriptionId(subscriptions: List<Subscriptions>?): String? =
            getSingleSubscriptionValue(subscriptions)

        @JvmStatic
        fun getSingleSubscriptionValue(subscriptions: List<Subscriptions>?): String? {
            val selectedSubscriptions = subscriptions?.filter { subscription ->
                subscription.isSelected
            }
            return if ((selectedSubscriptions?.size ?: 0) > 1) {
                ""
            } else {
                selectedSubscriptions?.firstOrNull()?.id
            }
        }
    }

    /**
     * The three card lists are published first. Each session's time text is then filled in place
     * before sessionDetails is published, so its observers see the formatted text. Every
     * sessionDetails element must be a SessionsModel, or the cast throws ClassCastException.
     */
    fun setCardsUiData(
        upComingList: ArrayList<Any?>,
        liveList: ArrayList<Any?>,
        sessionDetails: ArrayList<Any?>,
        pastList: ArrayList<Any?>,
    ) {
        this.upComingList.value = upComingList
        this.liveList.value = liveList
        this.pastList.value = pastList
        sessionDetails.forEach {
            val details = it as SessionsModel
            // Sessions missing either timestamp keep their existing time. Otherwise time becomes
            // the start day in dd MMM yyyy, a bar, then the start and end in hh:mm a joined by a
            // dash.
            if (details.sTime != null && details.eTime != null) {
                val startDate = DateTimeUtil.convertTimestampToDate(
                    1000,
                    details.sTime!!,
                    "dd MMM yyyy"
                )
                val startTime = DateTimeUtil.convertTimestampToDate(
                    1000,
                    details.sTime!!,
                    "hh:mm a"
                )
                val endTime = DateTimeUtil.convertTimestampToDate(
                    1000,
                    details.eTime!!,
                    "hh:mm a"
                )
                details.time = "$startDate | $startTime - $endTime"
            }
        }
        this.sessionDetails.value = sessionDetails
    }

    /**
     * Compares against the lowercase enum names. "upcoming" and "live" map to themselves and
     * "past" becomes "completed". Anything else, including null or "PAST", gives "".
     */
    fun getStatusFromPosition(position: String?): String {
        return when {
            position == SessionStatus.UPCOMING.name.lowercase() -> {
                "upcoming"
            }

            position == SessionStatus.LIVE.name.lowercase() -> {
                "live"
            }

            position == SessionStatus.PAST.name.lowercase() -> {
                "completed"
            }

            else -> ""
        }
    }
}
