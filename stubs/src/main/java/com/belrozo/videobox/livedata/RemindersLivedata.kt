package com.belrozo.videobox.livedata

import android.content.Context
import androidx.lifecycle.LiveData
import com.belrozo.videobox.view.mm.MMMessageItem
import us.zoom.proguard.MessengerInstance
import us.zoom.proguard.ReminderMessageItem
import us.zoom.proguard.ReminderRepository
import us.zoom.proguard.RemindersUpdate
import us.zoom.proguard.ZmNavigator

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.livedata.RemindersLivedata (not served): the
 * reminders of one filter (all, upcoming, past), read from the repository whenever the list is
 * refreshed, with one reminder highlighted for a moment when the screen locates it.
 */
class RemindersLivedata(
    private val context: Context,
    private val repository: ReminderRepository,
    private val sessionId: String?,
    private val inst: MessengerInstance,
    private val navigator: ZmNavigator,
) : LiveData<RemindersUpdate>() {

    private var filterType = ReminderFilterType.All
    private val highlighted = HashSet<Pair<String, Long>>()

    fun setFilterType(type: ReminderFilterType) {
        filterType = type
        refresh(null)
    }

    fun getFilterType(): ReminderFilterType = filterType

    /** Reads the list again; item, when given, is the one that changed. */
    fun refresh(item: MMMessageItem?) {
        val reminders = repository.getReminders()
        postValue(RemindersUpdate(reminders, maxOf(0, repository.unreadCount)))
    }

    fun updateItem(item: MMMessageItem) = refresh(item)

    /** Marks the reminder of that message as highlighted or not; its position, or null if absent. */
    fun setHighlighted(sessionId: String, serverTime: Long, on: Boolean): Int? {
        val key = sessionId to serverTime
        if (on) highlighted.add(key) else highlighted.remove(key)
        val index = repository.getReminders().indexOfFirst {
            it.reminderInfo.session == sessionId && it.reminderInfo.svrTime == serverTime
        }
        refresh(null)
        return if (index < 0) null else index
    }

    fun isHighlighted(item: ReminderMessageItem): Boolean =
        (item.reminderInfo.session to item.reminderInfo.svrTime) in highlighted

    override fun onActive() {
        refresh(null)
    }

    /**
     * R8's holder of the list's internal callbacks; e is the one that runs when reminders were
     * removed (reached through app/fenleto/TaskDispatcher): the list is read again.
     */
    object d {
        @JvmStatic
        fun e(liveData: RemindersLivedata, removedIds: HashSet<*>) {
            liveData.refresh(null)
        }
    }

    /** The list's update tasks (RemindersRunnable runs them): both read the list again. */
    object RemindersUpdater {
        @JvmStatic
        fun updateReminders(liveData: RemindersLivedata) = liveData.refresh(null)

        @JvmStatic
        fun refreshReminders(liveData: RemindersLivedata) = liveData.refresh(null)
    }

    companion object {
        enum class ReminderFilterType { All, Upcoming, Past }
    }
}
