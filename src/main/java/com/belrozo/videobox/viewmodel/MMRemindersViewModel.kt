/*
 * Turns a reminders live data source into UI state and forwards user actions to the repository,
 * the messenger session or that source. Each update flows from remindersLiveData into
 * stateLiveData as Data or Idle, then into reminders as a LoadResult, and its unread count goes
 * out on a shared flow. A highlight request waits for the repository, marks the item, emits its
 * position and clears the mark two seconds later. The functions near the end only delegate to the
 * earlier ones.
 */
package com.belrozo.videobox.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.livedata.RemindersLivedata
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.ZoomLogEventTracking
import com.belrozo.videobox.view.mm.MMMessageItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import us.zoom.proguard.LoadResult
import us.zoom.proguard.MessengerInstance
import us.zoom.proguard.ReminderMessageItem
import us.zoom.proguard.ReminderRepository
import us.zoom.proguard.ReminderUiState
import us.zoom.proguard.RemindersUpdate
import us.zoom.proguard.ZmNavigator

class MMRemindersViewModel(
    private val reminderRepository: ReminderRepository,
    application: Application,
    private val inst: MessengerInstance,
    private val navContext: ZmNavigator
) : AndroidViewModel(application) {

    companion object {
        private const val POLL_INTERVAL_MS = 1000L
    }

    /**
     * This view model owns this source, and filter, refresh, highlight and item updates all go
     * through it.
     */
    private val remindersLiveData = RemindersLivedata(application.applicationContext, reminderRepository, null, inst, navContext)

    /**
     * Starts as Idle so observers get a value before the first update arrives.
     */
    val stateLiveData = MediatorLiveData<ReminderUiState>().apply { value = ReminderUiState.Idle }

    private var filterActive: Boolean = true

    var isFilterActive: Boolean
        get() = filterActive
        set(value) {
            filterActive = value
        }

    /**
     * These flows have no replay or buffer, so emit suspends until every collector has the value,
     * and a value emitted with no collector is dropped.
     */
    private val highlightPositionEvents = MutableSharedFlow<Int>()
    val highlightPositionFlow = highlightPositionEvents.asSharedFlow()

    private val itemEvents = MutableSharedFlow<Int>()
    val itemEventsFlow = itemEvents.asSharedFlow()

    private val unreadCountEvents = MutableSharedFlow<Int>()
    val unreadCountFlow = unreadCountEvents.asSharedFlow()

    val isReady: Boolean get() = reminderRepository.isReady()

    val unreadCount2: Int get() = reminderRepository.getReminderCount()

    init {

        // MediatorLiveData observes the source only while stateLiveData itself has active
        // observers.
        stateLiveData.addSource(remindersLiveData, Observer { update: RemindersUpdate ->

            if (update.hasData()) {
                // postValue defers the set to the main thread, so several updates posted before it
                // runs keep only the last one.
                stateLiveData.postValue(ReminderUiState.Data(update.data))
            } else {
                stateLiveData.postValue(ReminderUiState.Idle)
            }

            viewModelScope.launch {
                unreadCountEvents.emit(update.unreadCount)
            }
        })
    }

    fun setReminderFilter(filterType: RemindersLivedata.Companion.ReminderFilterType) {

        filterActive = true
        remindersLiveData.setFilterType(filterType)
    }

    fun postItemUpdate(item: MMMessageItem? = null) {

        remindersLiveData.refresh(item)
    }

    fun getReminderIndex(reminderInfo: IMProtos.ReminderInfo): Int? {

        val sessionId = reminderInfo.session
        val svrTime = reminderInfo.svrTime

        return reminderRepository.getReminderIndex(sessionId, svrTime)
    }

    /**
     * The event is logged even when nothing is removed. The result is true only if the reminder
     * exists and removeReminder returns 0, and removal is not tried when hasReminder is false.
     */
    fun markReminderDone(reminderInfo: IMProtos.ReminderInfo): Boolean {
        ZoomLogEventTracking.eventTrackReminderDone(reminderInfo.timeout)
        return reminderRepository.hasReminder(reminderInfo.session, reminderInfo.svrTime) && reminderRepository.removeReminder(reminderInfo.session, reminderInfo.svrTime) == 0
    }

    fun requestHighlight(sessionId: String, serverTime: Long) {

        // A blank session or a serverTime of zero or less is ignored.
        if (!sessionId.isBlank() && serverTime > 0) {

            viewModelScope.launch {

                // Wait until the repository has loaded its unread count
                while (reminderRepository.unreadCount < 0) {
                    delay(POLL_INTERVAL_MS)
                }

                delay(POLL_INTERVAL_MS)

                // A null position means nothing is emitted and the highlight is never cleared.
                val position = remindersLiveData.setHighlighted(sessionId, serverTime, true) ?: return@launch

                highlightPositionEvents.emit(position)

                delay(2000)
                remindersLiveData.setHighlighted(sessionId, serverTime, false)
            }
        }
    }

    fun setStarred(message: MMMessageItem, starred: Boolean) {

        val zoomMessenger = inst.zoomMessenger ?: return
        val session = zoomMessenger.getSessionById(message.sessionId) ?: return

        if (starred) {

            // Returns early if the message is already starred, so a repeated call neither stars it
            // again nor pushes an update.
            if (zoomMessenger.isStarMessage(message.sessionId, message.messageId)) return
            session.starMessage(message.messageId)
            remindersLiveData.updateItem(message)

        } else {

            if (!zoomMessenger.isStarMessage(message.sessionId, message.messageId)) return
            session.discardStarMessageForStarred(message.messageId)
            remindersLiveData.updateItem(message)
        }
    }

    fun markItemRead(item: MMMessageItem) {
        // Mutates the caller's item in place before pushing it.
        item.isRead = true
        remindersLiveData.updateItem(item)
    }

    // The names MMRemindersFragment reads this view model by.

    private var scrollToTarget = false

    /** The reminders as a loaded list: an idle state is a loaded empty list. */
    private val reminders = MediatorLiveData<LoadResult<List<ReminderMessageItem>>>().apply {
        // Loading lasts only until this has an observer: stateLiveData already holds Idle, so the
        // first delivery turns it into Success(emptyList()).
        value = LoadResult.Loading
        addSource(stateLiveData) { state ->
            value = if (state is ReminderUiState.Data) LoadResult.Success(state.data) else LoadResult.Success(emptyList())
        }
    }

    fun getReminders(): LiveData<LoadResult<List<ReminderMessageItem>>> = reminders

    fun isRemindersEnabled(): Boolean = isReady

    fun refresh() = postItemUpdate()

    fun setFilterType(filterType: RemindersLivedata.Companion.ReminderFilterType) = setReminderFilter(filterType)

    fun setBookmark(message: MMMessageItem, bookmarked: Boolean) = setStarred(message, bookmarked)

    fun updateMessageItem(item: MMMessageItem? = null) = postItemUpdate(item)

    fun updatePlayingMessage(item: MMMessageItem) = postItemUpdate(item)

    /**
     * Same as markReminderDone, so deleting also logs the done event.
     */
    fun deleteReminder(reminderInfo: IMProtos.ReminderInfo): Boolean = markReminderDone(reminderInfo)

    fun getReminderOptionIndex(reminderInfo: IMProtos.ReminderInfo): Int? = getReminderIndex(reminderInfo)

    /** Highlights the reminder of a notification and asks the list to scroll to it once. */
    fun locateNotification(sessionId: String, serverTime: Long) {
        // The flag is set before the highlight starts and stays set until
        // setShouldScrollToTarget(false) is called; nothing here resets it.
        scrollToTarget = true
        requestHighlight(sessionId, serverTime)
    }

    fun shouldScrollToTarget(): Boolean = scrollToTarget

    fun setShouldScrollToTarget(scroll: Boolean) {
        scrollToTarget = scroll
    }
}
