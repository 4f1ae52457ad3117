/*
 * Stands in for the meeting SDK's chat reminder types (us.zoom.proguard, not served):
 * ReminderRepository, RemindersRepositoryProvider, ReminderMessageItem, RemindersUpdate,
 * ReminderUiState and LoadResult. Reminders are kept by the chat back-end the app does not have,
 * so the repository is empty: no reminders, none to remove, and not ready.
 */
package us.zoom.proguard

import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.view.mm.MMMessageItem

/** The user's message reminders, as the messenger keeps them. */
class ReminderRepository(private val inst: MessengerInstance) {
    /** How many reminders have fired and are unread; -1 until the messenger has loaded them. */
    val unreadCount: Int
        get() = if (isReady()) 0 else -1

    fun isReady(): Boolean = inst.zoomMessenger != null

    fun getReminderCount(): Int = 0

    fun getReminders(): List<ReminderMessageItem> = emptyList()

    fun getReminderIndex(sessionId: String?, serverTime: Long): Int? = null

    fun hasReminder(sessionId: String?, serverTime: Long): Boolean = false

    /** 0 when the reminder was removed. */
    fun removeReminder(sessionId: String?, serverTime: Long): Int = -1
}

object RemindersRepositoryProvider {
    @JvmStatic
    fun getRepository(inst: MessengerInstance): ReminderRepository = ReminderRepository(inst)
}

/** A reminder with the message it is about (null when the message is no longer available). */
class ReminderMessageItem(
    val reminderInfo: IMProtos.ReminderInfo,
    val messageItem: MMMessageItem?,
)

/** A new list of reminders and the unread count. */
class RemindersUpdate(
    val data: List<ReminderMessageItem>,
    val unreadCount: Int,
) {
    fun hasData(): Boolean = data.isNotEmpty()
}

/** What the reminders screen shows. */
sealed class ReminderUiState {
    object Idle : ReminderUiState()

    class Data(val data: List<ReminderMessageItem>) : ReminderUiState()
}

/** A list being loaded, or loaded. */
sealed class LoadResult<out T> {
    object Loading : LoadResult<Nothing>()

    class Success<out T>(val data: T) : LoadResult<T>()
}
