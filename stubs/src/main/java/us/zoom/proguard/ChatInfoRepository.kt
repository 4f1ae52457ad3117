package us.zoom.proguard

import com.belrozo.videobox.deeplink.DeepLinkSessionAccessStatus
import com.belrozo.videobox.listener.CallbackResult
import com.belrozo.videobox.ptapp.mm.ZoomBuddy

/**
 * Stands in for the meeting SDK's ChatInfoRepository (us.zoom.proguard, not served): facts about
 * chats, read from the messenger. This app has no chat back-end: the repository is never ready,
 * knows no chat or contact, and answers every request with CallbackResult.ERROR.
 */
class ChatInfoRepository(private val inst: MessengerInstance) {

    fun isReady(): Boolean = inst.zoomMessenger != null

    fun isVerifiedUser(sessionId: String?): Boolean = false

    fun isGroupSession(sessionId: String?): Boolean = false

    fun getZoomBuddy(sessionId: String?): ZoomBuddy? = null

    fun refreshSession(sessionId: String) {}

    fun requestJoinGroup(sessionId: String, callback: (String?, CallbackResult?) -> Unit) {
        callback(sessionId, CallbackResult.ERROR)
    }

    fun loadChatInfo(sessionId: String?, messageIdOrName: String?, serverTime: Long, callback: (ChannelInfo?, CallbackResult?) -> Unit) {
        callback(null, CallbackResult.ERROR)
    }

    fun checkSessionState(sessionId: String?, callback: (DeepLinkSessionAccessStatus?, CallbackResult?) -> Unit) {
        callback(DeepLinkSessionAccessStatus.CheckError, CallbackResult.ERROR)
    }

    fun checkSessionAccess(sessionId: String?, callback: (SessionAccessInfo?, CallbackResult?) -> Unit) {
        callback(null, CallbackResult.ERROR)
    }

    fun checkSessionAccess(sessionId: String?, messageId: String?, serverTime: Long, callback: (Boolean?, CallbackResult?) -> Unit) {
        callback(false, CallbackResult.ERROR)
    }
}
