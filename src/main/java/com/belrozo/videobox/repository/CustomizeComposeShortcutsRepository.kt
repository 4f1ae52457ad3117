/*
 * Supplies the compose box with its shortcut lists and facts about a chat session, all read from
 * the messenger that the MessengerInstance provides. Each shortcut getter returns a cold Flow that
 * reads the messenger only when collected and then emits a single list. Customized shortcuts come
 * from the messenger's stored config. Fixed shortcuts come from LocalFixedComposeShortcuts, and
 * their content depends on whether a phone call is possible in the session. When the messenger is
 * null, lookups return null or false, and config updates emit a failure Result.
 */
package com.belrozo.videobox.repository

import android.content.Context
import android.text.TextUtils
import com.belrozo.cmmlib.AppUtil
import com.belrozo.videobox.model.ZmBuddyMetaInfo
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.ZMsgProtos
import com.belrozo.videobox.ptapp.mm.ZoomBuddy
import com.belrozo.videobox.ptapp.mm.ZoomChatSession
import com.belrozo.videobox.ptapp.mm.ZoomMessage
import com.belrozo.videobox.ptapp.mm.ZoomMessenger
import com.belrozo.videobox.repository.bos.LocalFixedComposeShortcuts
import com.belrozo.videobox.view.mm.MMMessageItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import us.zoom.proguard.ChatAppsService
import us.zoom.proguard.MessengerInstance
import us.zoom.proguard.ShortcutWrapper
import us.zoom.proguard.ZmNavigator

class CustomizeComposeShortcutsRepository(
    private val inst: MessengerInstance,
    private val navContext: ZmNavigator
) : ChatAppsService {
    /**
     * Kotlin lazy reads inst.zoomMessenger once, on first access, and caches the result, a null
     * included, for the life of this repository.
     */
    private val messengerLazy = lazy { inst.zoomMessenger }

    /**
     * This value holds from construction until generateRequestId replaces it;
     * updateScrollableShortcutsConfig uses the requestId passed to it, not this field.
     */
    private var _requestId: String = AppUtil.getGUID()

    override val requestId: String
        get() = _requestId

    private val messenger: ZoomMessenger?
        get() = messengerLazy.value

    override fun getScrollableCustomizedComposeShortcuts(
        sessionId: String,
        isGroup: Boolean?
    ): Flow<List<ShortcutWrapper>?> = flow {
        // Emits null, not an empty list, when the messenger or its customized shortcut config is
        // absent.
        emit(getCustomizedShortcuts())
    }

    override fun getFixedCustomizedComposeShortcuts(
        sessionId: String,
        isGroup: Boolean?
    ): Flow<List<ShortcutWrapper>> = flow {
        emit(getFixedShortcuts(sessionId, isGroup))
    }

    override fun getAllCustomizedComposeShortcuts(
        sessionId: String,
        isGroup: Boolean?
    ): Flow<List<ShortcutWrapper>> = flow {
        val items = getCustomizedShortcuts()
        val fixedShortcuts = getFixedShortcuts(sessionId, isGroup)
        // Customized shortcuts come first and fixed ones last; for example, 2 visible customized
        // and 1 fixed give 3 items in that order. A null customized list leaves only the fixed
        // ones.
        emit(items?.plus(fixedShortcuts) ?: fixedShortcuts)
    }

    override fun isGroupSession(sessionId: String): Boolean {
        // An unknown session or a missing messenger both count as not a group.
        return messenger?.getSessionById(sessionId)?.isGroup ?: false
    }

    override fun isShowAppsInReplyBox(): Boolean {
        return messenger?.isShowAppsInReplyBox ?: false
    }

    override fun getRobotPicturePath(roboJid: String): String? {
        val buddy = messenger?.getBuddyWithJID(roboJid) ?: return null
        return buddy.localPicturePath
    }

    override fun getOneChatAppShortcuts(robotJid: String): ZMsgProtos.OneChatAppShortcuts? {
        return messenger?.getOneChatAppShortcutFromJID(robotJid)
    }

    override fun getBuddyMetaInfo(
        sessionId: String,
        skipBuddyLookup: Boolean
    ): ZmBuddyMetaInfo? {
        val messenger = messenger ?: return null
        // The sessionId is used directly as the buddy JID; an empty id or skipBuddyLookup set to
        // true skips the lookup and yields null.
        if (!TextUtils.isEmpty(sessionId) && !skipBuddyLookup) {
            val zoomBuddy: ZoomBuddy? = messenger.getBuddyWithJID(sessionId)
            return if (zoomBuddy != null) {
                ZmBuddyMetaInfo.fromZoomBuddy(zoomBuddy, inst)
            } else {
                null
            }
        }
        return null
    }

    override fun generateRequestId(): String {
        // Later reads of requestId return this new GUID until the next call.
        _requestId = AppUtil.getGUID()
        return _requestId
    }

    override fun isShortcutsEnabled(): Boolean {
        return messenger?.isChatAppsShortcutsEnabled ?: false
    }

    override fun getMessageItem(
        sessionId: String,
        threadId: String,
        isMyself: Boolean,
        metaInfo: ZmBuddyMetaInfo?,
        context: Context
    ): MMMessageItem? {
        val messenger = messenger
        if (messenger == null) {
            return null
        } else {
            val session: ZoomChatSession? = messenger.getSessionById(sessionId)
            return if (session == null) {
                null
            } else {
                if (TextUtils.isEmpty(threadId)) {
                    return null
                } else {
                    // The property returns the same lazily cached value as the local checked
                    // above, so this non-null assertion holds.
                    val zoomMessenger = this.messenger!!
                    val myself = zoomMessenger.myself
                    if (myself == null) {
                        return null
                    } else {
                        val message: ZoomMessage =
                            session.getMessageById(threadId) ?: return null
                        val isMe =
                            TextUtils.equals(message.getSenderID(), myself.jid)
                        return MMMessageItem.fromZoomMessage(
                            inst,
                            navContext,
                            message,
                            sessionId,
                            this.messenger,
                            isMyself,
                            isMe,
                            context,
                            metaInfo,
                            null
                        )
                    }
                }
            }
        }
    }

    override fun canMakePhoneCall(sessionId: String, isGroup: Boolean?): Boolean {
        // An explicit isGroup wins, and the session is looked up only when it is null; group
        // sessions always return false.
        if (isGroup ?: isGroupSession(sessionId)) {
            return false
        } else {
            val metaInfo = getBuddyMetaInfo(sessionId, false)
            val buddyExtendInfo = metaInfo?.buddyExtendInfo
            // Both the meta info and its extend info must exist, otherwise no call is possible.
            return if (metaInfo != null && buddyExtendInfo != null) {
                metaInfo.buddyExtendInfo!!.canMakePhoneCall()
            } else {
                false
            }
        }
    }

    override fun updateScrollableShortcutsConfig(
        scrollableShortcuts: IMProtos.ChatAppsCustomizedComposeShortcuts,
        requestId: String
    ): Flow<Result<Boolean>> = flow {
        // Only an explicit true from the messenger counts as success; a false result or a missing
        // messenger becomes a failure carrying RuntimeException("false").
        emit(
            if (messenger?.updateCustomizedComposeShortcutsConfig(
                    scrollableShortcuts,
                    requestId
                ) == true
            ) {
                Result.success(true)
            } else {
                Result.failure(RuntimeException("false"))
            }
        )
    }

    override fun resetScrollableShortcutsConfig(): Flow<Result<Boolean>> = flow {
        emit(
            if (messenger?.resetCustomizedComposeShortcutsConfig() == true) {
                Result.success(true)
            } else {
                Result.failure(RuntimeException("false"))
            }
        )
    }

    private fun getFixedShortcuts(sessionId: String, isGroup: Boolean?): List<ShortcutWrapper> {
        // Each fixed entry becomes a visible internal item keyed by its key, wrapped with the flag
        // true, whereas customized ones are wrapped with false.
        return LocalFixedComposeShortcuts.getShortcuts(canMakePhoneCall(sessionId, isGroup)).map {
            val item = IMProtos.CustomizedComposeShortcutItem.newBuilder()
                .setIsHide(false)
                .setShortcutId(it.key)
                .setIsInternal(true)
                .build()
            ShortcutWrapper(item, true)
        }
    }

    private fun getCustomizedShortcuts(): List<ShortcutWrapper>? {
        // isShortcutsEnabled is checked again for each item, and filterNotNull drops the external
        // items it rejects, so the list may be shorter than the config.
        return messenger?.customizedComposeShortcuts?.let { shortcuts ->
            shortcuts.customizedComposeShortcutsList.map { shortcut ->
                // External shortcuts are only shown when chat app shortcuts are enabled
                if (shortcut.isInternal || isShortcutsEnabled()) {
                    ShortcutWrapper(shortcut, false)
                } else {
                    null
                }
            }.filterNotNull()
        }
    }

    override fun isAnnouncement(sessionId: String): Boolean {
        // Short-circuits, so inst.isAnnouncement is consulted only for group sessions.
        return isGroupSession(sessionId) && inst.isAnnouncement(sessionId)
    }
}
