package us.zoom.proguard

import com.belrozo.videobox.deeplink.DeepLinkSessionAccessStatus
import com.belrozo.videobox.listener.CallbackResult
import com.belrozo.videobox.ptapp.mm.ZoomBuddy

/**
 * Stands in for the meeting SDK's ChatInfoRepository (us.zoom.proguard, not served): facts about
 * chats, read from the messenger. Without a signed-in messenger it is never ready, knows no chat
 * or contact, and answers every request with CallbackResult.ERROR. With one, it answers from the
 * chats the user is in and the channels the messenger knows the user is not in: a public channel
 * may be read and joined, any other chat the user is not in is refused (ERROR, with what the
 * messenger tells of it).
 */
class ChatInfoRepository(private val inst: MessengerInstance) {

    fun isReady(): Boolean = inst.zoomMessenger != null

    fun isVerifiedUser(sessionId: String?): Boolean = false

    fun isGroupSession(sessionId: String?): Boolean = inst.zoomMessenger?.getSessionById(sessionId)?.isGroup ?: false

    /** Whether the user is in the chat (the drafts list shows drafts of those chats only). */
    fun isChatAvailable(sessionId: String?): Boolean = inst.zoomMessenger?.getSessionById(sessionId) != null

    fun getZoomBuddy(sessionId: String?): ZoomBuddy? = inst.zoomMessenger?.getBuddyWithJID(sessionId)

    fun refreshSession(sessionId: String) {}

    fun requestJoinGroup(sessionId: String, callback: (String?, CallbackResult?) -> Unit) {
        val joined = inst.zoomMessenger?.joinChannel(sessionId) ?: false
        callback(sessionId, if (joined) CallbackResult.SUCCESS else CallbackResult.ERROR)
    }

    fun loadChatInfo(sessionId: String?, messageIdOrName: String?, serverTime: Long, callback: (ChannelInfo?, CallbackResult?) -> Unit) {
        val messenger = inst.zoomMessenger ?: return callback(null, CallbackResult.ERROR)
        val name = messenger.getGroupById(sessionId)?.groupName ?: messenger.getChannelAccessInfo(sessionId)?.groupName
        if (name == null) {
            callback(null, CallbackResult.ERROR)
        } else {
            callback(ChannelInfo(sessionId, name), CallbackResult.SUCCESS)
        }
    }

    fun checkSessionState(sessionId: String?, callback: (DeepLinkSessionAccessStatus?, CallbackResult?) -> Unit) {
        val messenger = inst.zoomMessenger ?: return callback(DeepLinkSessionAccessStatus.CheckError, CallbackResult.ERROR)
        when {
            messenger.getSessionById(sessionId) != null -> callback(DeepLinkSessionAccessStatus.InSession, CallbackResult.SUCCESS)
            messenger.getChannelAccessInfo(sessionId) != null -> callback(DeepLinkSessionAccessStatus.NotInSession, CallbackResult.SUCCESS)
            else -> callback(DeepLinkSessionAccessStatus.CheckError, CallbackResult.ERROR)
        }
    }

    fun checkSessionAccess(sessionId: String?, callback: (SessionAccessInfo?, CallbackResult?) -> Unit) {
        val info = inst.zoomMessenger?.getChannelAccessInfo(sessionId)
        val open = info != null && info.isPrivateChannel == false && info.isCmc != true && info.isMuc != true
        callback(info, if (open) CallbackResult.SUCCESS else CallbackResult.ERROR)
    }

    fun checkSessionAccess(sessionId: String?, messageId: String?, serverTime: Long, callback: (Boolean?, CallbackResult?) -> Unit) {
        val session = inst.zoomMessenger?.getSessionById(sessionId) ?: return callback(false, CallbackResult.ERROR)
        callback(session.getMessageById(messageId) != null, CallbackResult.SUCCESS)
    }
}
