package com.zentatra.medace.ui.alranix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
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
import subjectrepo.SubjectLiveData

@HiltViewModel
class BasicScienceDashboardViewModel @Inject constructor(private val homeUC: SubjectLiveData,
                                                         private val preference: PreferenceStore,
                                                         private val subscriptionUC: SubscriptionRepository
) :
    BaseViewModel() {

    private val _upcomingRequest = MutableLiveData<Any?>()
    private val _upcomingState = _upcomingRequest.map(BasicScienceDashboardRequestHandler(this, 1))

    private val _liveRequest = MutableLiveData<Any?>()
    private val _liveState = _liveRequest.map(BasicScienceDashboardRequestHandler(this, 3))

    private val _pastRequest = MutableLiveData<Any?>()
    private val _pastState = _pastRequest.map(BasicScienceDashboardRequestHandler(this, 2))

    private val _subscriptionRequest = MutableLiveData<Any?>()
    private val _subscriptionState = _subscriptionRequest.map(BasicScienceDashboardRequestHandler(this, 0))

    private val _sessionsRequest = MutableLiveData<Any?>()
    private val _sessionsState = _sessionsRequest.map(BasicScienceDashboardRequestHandler(this, 4))

    private val _resumeRequest = MutableLiveData<Any?>()
    private val _resumeState = _resumeRequest.map(BasicScienceDashboardRequestHandler(this, 5))

    val homeResponse = MutableLiveData<HomeResponse?>()

    val upComingList = MutableLiveData<ArrayList<Any?>?>()
    val liveList = MutableLiveData<ArrayList<Any?>?>()
    val pastList = MutableLiveData<ArrayList<Any?>?>()
    val sessionDetails = MutableLiveData<ArrayList<Any?>?>()
    val errorMessage = MutableLiveData<String?>()
    val isLoading = MutableLiveData<Boolean?>()
    val clickEventMessage = MutableLiveData<Any?>()

    fun resumeSession(sessionId: String?) {
        val request = HomeResumeRequest(sessionId)
        viewModelScope.launch(block = ResumeSessionBlock(this, request))
    }

    fun viewAll(sessionStatus: String?) {
        val request = ViewAllRequest(
            sessionStatus,
            0,
            3,
            ViewAllFilterTab.All.key
        )
        viewModelScope.launch(block = ViewAllBlock(this, request))
    }

    /**
     * Returns "ALL" when more than one subscription is selected, the single selected code when
     * exactly one is, and "" when none are selected or there is no home response yet.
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

    fun setCardsUiData(
        upComingList: ArrayList<Any?>,
        liveList: ArrayList<Any?>,
        sessionDetails: ArrayList<Any?>,
        pastList: ArrayList<Any?>,
    ) {
        // The passed lists are assigned as they are, so later changes by the caller reach
        // observers without a new emission.
        this.upComingList.value = upComingList
        this.liveList.value = liveList
        this.pastList.value = pastList
        // Every element must be a SessionsModel, or the cast throws ClassCastException. The time
        // string is written into each model in place before the list is published.
        sessionDetails.forEach {
            val details = it as SessionsModel
            // Sessions lacking either timestamp keep whatever time they already had.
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
                // The result has the shape "dd MMM yyyy | hh:mm a - hh:mm a", where the date comes
                // from the start timestamp only.
                details.time = "$startDate | $startTime - $endTime"
            }
        }
        // This is published after the loop so observers first see the list with its formatted
        // times.
        this.sessionDetails.value = sessionDetails
    }

    /**
     * The match is case-sensitive against the lowercase enum name. PAST maps to "completed", and
     * null or any other value gives "".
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
