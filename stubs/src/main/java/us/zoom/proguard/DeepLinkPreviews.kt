/*
 * Stands in for the meeting SDK's deep-link preview helpers (us.zoom.proguard, not served):
 * DeepLinkAccessHandler with DeepLinkAccessHandlerImpl (asks the messenger whether the user may open
 * a chat or message), DeepLinkRequestResult, DeepLinkNavigationHelper (opens the chat or message a
 * preview points to) and DeepLinkPreviewUpdatedEvent (posted on the EventBus when a preview's
 * content changed).
 */
package us.zoom.proguard

import com.belrozo.videobox.deeplink.DeepLinkSessionAccessStatus
import com.belrozo.videobox.listener.CallbackResult
import com.belrozo.videobox.ptapp.ZMsgProtos

/** The messenger's answer to a request about a chat. */
fun interface DeepLinkResultListener<T> {
    fun onResult(value: T?, result: CallbackResult?)
}

/** Whether the user may open a message: granted, or the message is gone. */
enum class DeepLinkRequestResult { Granted, NoMessage }

/** Asks the messenger whether the user may open a chat or one of its messages. */
interface DeepLinkAccessHandler {
    fun checkSessionAccess(sessionId: String?, listener: DeepLinkResultListener<DeepLinkSessionAccessStatus>)

    fun requestMessageAccess(sessionId: String?, messageId: String?, messageTime: Long, listener: DeepLinkResultListener<DeepLinkRequestResult>)

    fun requestSessionAccess(sessionId: String?, listener: DeepLinkResultListener<Boolean>)
}

/** The access checks, answered from the messenger's chats (see ChatInfoRepository). */
class DeepLinkAccessHandlerImpl(inst: MessengerInstance) : DeepLinkAccessHandler {
    private val chats = ChatInfoRepository(inst)

    override fun checkSessionAccess(sessionId: String?, listener: DeepLinkResultListener<DeepLinkSessionAccessStatus>) {
        chats.checkSessionState(sessionId) { status, result -> listener.onResult(status, result) }
    }

    override fun requestMessageAccess(sessionId: String?, messageId: String?, messageTime: Long, listener: DeepLinkResultListener<DeepLinkRequestResult>) {
        chats.checkSessionAccess(sessionId, messageId, messageTime) { granted, result ->
            listener.onResult(if (granted == true) DeepLinkRequestResult.Granted else DeepLinkRequestResult.NoMessage, result)
        }
    }

    override fun requestSessionAccess(sessionId: String?, listener: DeepLinkResultListener<Boolean>) {
        val inSession = chats.isChatAvailable(sessionId)
        listener.onResult(inSession, if (inSession) CallbackResult.SUCCESS else CallbackResult.ERROR)
    }
}

/** Builds what a preview points to, and opens it. */
object DeepLinkNavigationHelper {
    @JvmStatic
    fun buildChatEntityInfo(inst: MessengerInstance, entityId: String?): ZMsgProtos.ChatEntityInfo = ZMsgProtos.ChatEntityInfo(entityId)

    @JvmStatic
    fun buildMessageEntityInfo(inst: MessengerInstance, entityId: String?, sessionId: String?): ZMsgProtos.ChatMessageEntityInfo =
        ZMsgProtos.ChatMessageEntityInfo(sessionId, entityId)

    /** Opens the chat (or, for a message, the chat at that message) in the chat screen. */
    @JvmStatic
    fun openEntity(
        inst: MessengerInstance,
        sessionFlag: Boolean,
        isMessage: Boolean,
        entity: ZMsgProtos.ChatEntityInfo?,
        messageEntity: ZMsgProtos.ChatMessageEntityInfo?,
    ) {
        if (isMessage && messageEntity != null) {
            DeepLinkRepository.getInstance().openChat(messageEntity.sessionId, messageEntity.messageId)
        } else {
            DeepLinkRepository.getInstance().openChat(entity?.sessionId, null)
        }
    }
}

/** A deep-link preview in the chat showed new content. */
data class DeepLinkPreviewUpdatedEvent(val sessionId: String?)
