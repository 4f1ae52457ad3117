package us.zoom.proguard

import com.belrozo.msgapp.model.ChatProtEventType
import com.belrozo.msgapp.model.UrlLaunchErrorCode
import com.belrozo.videobox.listener.CallbackResult

/**
 * Stands in for the meeting SDK's DeepLinkRepository (us.zoom.proguard, not served): asks the
 * messenger to open chat deep links and to join chats. This app has no chat back-end, so the
 * repository is never ready and join requests fail at once.
 */
class DeepLinkRepository private constructor() {
    private val listeners = LinkedHashSet<ChatProtListener>()

    fun addListener(listener: ChatProtListener?) {
        listener?.let { listeners.add(it) }
    }

    fun removeListener(listener: ChatProtListener) {
        listeners.remove(listener)
    }

    fun isReady(): Boolean = false

    fun isSupportDeepLinkRequestJoining(): Boolean = false

    /**
     * Asks the messenger to open a chat deep link. Without a back-end the link cannot be resolved,
     * so the listeners hear at once that the launch failed.
     */
    fun handleDeepLink(url: String) {
        listeners.toList().forEach {
            it.onChatProtEvent(ChatProtEventType.PT_CHATPROTOCOL_URLLAUNCHFAILED, null, UrlLaunchErrorCode.UrlLaunchError_WebRequestFailed)
        }
    }

    /** Asks the messenger for the chat; without a back-end nothing is sent. */
    fun request(sessionId: String) {}

    fun requestJoin(sessionId: String, callback: (Int?, CallbackResult?) -> Unit) {
        callback(null, CallbackResult.ERROR)
    }

    fun requestPrivateJoin(uuid: String, sessionId: String, token: String, callback: (Int?, CallbackResult?) -> Unit) {
        callback(null, CallbackResult.ERROR)
    }

    companion object {
        private val INSTANCE = DeepLinkRepository()

        @JvmStatic
        fun getInstance(): DeepLinkRepository = INSTANCE
    }
}
