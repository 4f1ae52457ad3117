/*
 * Stands in for the meeting SDK's chat reminder types (us.zoom.proguard, not served):
 * ReminderRepository, RemindersRepositoryProvider, ReminderMessageItem, RemindersUpdate,
 * ReminderUiState and LoadResult. Reminders are kept by the messenger (ZoomMessenger's reminders);
 * without a signed-in messenger the repository is empty and not ready.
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

    private fun reminders(): List<IMProtos.ReminderInfo> = inst.zoomMessenger?.reminders.orEmpty()

    fun getReminderCount(): Int = reminders().size

    /** Each reminder with the message it is about, read from the messenger's chats (null when the message is gone). */
    fun getReminders(): List<ReminderMessageItem> {
        val messenger = inst.zoomMessenger ?: return emptyList()
        return reminders().map { info ->
            val message = messenger.getSessionById(info.session)?.getMessageById(info.msgId)
            val item = message?.let {
                MMMessageItem.fromZoomMessage(inst, null, it, info.session, messenger, false, false, null, null, null)
            }
            ReminderMessageItem(info, item)
        }
    }

    fun getReminderIndex(sessionId: String?, serverTime: Long): Int? =
        reminders().indexOfFirst { it.session == sessionId && it.svrTime == serverTime }.takeIf { it >= 0 }

    fun hasReminder(sessionId: String?, serverTime: Long): Boolean = getReminderIndex(sessionId, serverTime) != null

    /** 0 when the reminder was removed. */
    fun removeReminder(sessionId: String?, serverTime: Long): Int =
        if (inst.zoomMessenger?.removeReminder(sessionId, serverTime) == true) 0 else -1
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
