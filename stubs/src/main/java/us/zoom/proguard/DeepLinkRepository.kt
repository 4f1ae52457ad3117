package us.zoom.proguard

import com.belrozo.msgapp.model.ChatProtEventType
import com.belrozo.msgapp.model.UrlLaunchErrorCode
import com.belrozo.videobox.MMChatActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.listener.CallbackResult
import com.belrozo.videobox.ptapp.mm.ZoomMessenger

/**
 * Stands in for the meeting SDK's DeepLinkRepository (us.zoom.proguard, not served): asks the
 * messenger to open chat deep links and to join chats. Without a signed-in messenger it is never
 * ready and join requests fail at once; with one, links resolve to the chats the messenger knows
 * and join requests go to its DeepLinkV2Manager.
 */
class DeepLinkRepository private constructor() {
    private val listeners = LinkedHashSet<ChatProtListener>()

    private val messenger: ZoomMessenger?
        get() = ZmApplication.getInstance().zoomMessenger

    fun addListener(listener: ChatProtListener?) {
        listener?.let { listeners.add(it) }
    }

    fun removeListener(listener: ChatProtListener) {
        listeners.remove(listener)
    }

    fun isReady(): Boolean = messenger != null

    fun isSupportDeepLinkRequestJoining(): Boolean = messenger?.isDeepLinkRequestJoiningEnabled ?: false

    /**
     * Asks the messenger to open a chat deep link. A link the messenger knows activates its chat;
     * any other link fails to launch. The listeners hear the outcome at once.
     */
    fun handleDeepLink(url: String) {
        val info = messenger?.resolveDeepLink(url)
        listeners.toList().forEach {
            if (info != null) {
                it.onChatProtEvent(ChatProtEventType.PT_CHATPROTOCOL_ACTIVATESESSION, info, UrlLaunchErrorCode.UrlLaunchError_OK)
            } else {
                it.onChatProtEvent(ChatProtEventType.PT_CHATPROTOCOL_URLLAUNCHFAILED, null, UrlLaunchErrorCode.UrlLaunchError_WebRequestFailed)
            }
        }
    }

    /** Asks the messenger for the chat; the messenger holds its chats in memory, so nothing is fetched. */
    fun request(sessionId: String) {}

    /** Sends a request to join the chat; the answer is the messenger's status code (0 sent). */
    fun requestJoin(sessionId: String, callback: (Int?, CallbackResult?) -> Unit) {
        val manager = messenger?.deepLinkManager ?: return callback(null, CallbackResult.ERROR)
        callback(manager.requestJoin(sessionId), CallbackResult.SUCCESS)
    }

    fun requestPrivateJoin(uuid: String, sessionId: String, token: String, callback: (Int?, CallbackResult?) -> Unit) {
        requestJoin(sessionId, callback)
    }

    /** Opens the chat of a deep link (at its message when given) in the chat screen. */
    fun openChat(sessionId: String?, messageId: String?) {
        val messenger = messenger ?: return
        val session = messenger.getSessionById(sessionId) ?: return
        MMChatActivity.show(VideoBoxApplication.getNonNullInstance(), session, messageId)
    }

    companion object {
        private val INSTANCE = DeepLinkRepository()

        @JvmStatic
        fun getInstance(): DeepLinkRepository = INSTANCE
    }
}
