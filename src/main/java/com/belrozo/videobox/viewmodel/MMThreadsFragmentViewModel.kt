/*
 * Backs a chat or thread screen by turning shortcut taps and text commands into webview events or
 * pending dialog requests, building the compose-bar shortcut list from a service flow, and running
 * file-storage actions inherited from MMFileStorageViewModel. A shortcut tap forks on the app
 * info's actionType: "command" sends an event through the lazily created webview service, and
 * "dialog" stores the environment type with the app info in a live data for the fragment to
 * observe. The compose list is rebuilt on every emission of the shortcuts flow, filtered by the
 * chat's flags, and posted to composeShortcutsLiveData. The enabled flag and search text are plain
 * state that the fragment sets and reads.
 */
package com.belrozo.videobox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.model.ZmBuddyMetaInfo
import com.belrozo.videobox.repository.bos.webhook.ShortcutActionType
import com.belrozo.videobox.view.adapter.composeBox.vos.LocalShortcutsOptItems
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import us.zoom.core.helper.ZMLog
import us.zoom.libtools.lifecycle.ZMUnPickLiveData
import us.zoom.proguard.BotShortcutItem
import us.zoom.proguard.ChatAppInfo
import us.zoom.proguard.ComposeShortcutAction
import us.zoom.proguard.InternalShortcutResolver
import us.zoom.proguard.MessageShortcutAction
import us.zoom.proguard.MessengerInstance
import us.zoom.proguard.OneShotEvent
import us.zoom.proguard.ShortcutActionParam
import us.zoom.proguard.ShortcutItem
import us.zoom.proguard.ShortcutsServiceProvider
import us.zoom.proguard.TextCommandAction
import us.zoom.proguard.TextCommandParam
import us.zoom.proguard.WebviewEvent
import us.zoom.proguard.WebviewServiceProvider
import us.zoom.proguard.ZmNavigator

/**
 * The messenger instance and navigator feed the lazily built services and the internal shortcut
 * resolver; the instance also goes to the parent file-storage view model.
 */
class MMThreadsFragmentViewModel(
    private val inst: MessengerInstance,
    private val iNav: ZmNavigator
) : MMFileStorageViewModel(inst) {

    companion object {
        private const val TAG = "MMThreadsFragmentViewModel"
        const val ENV_CHAT = 1
        const val ENV_THREAD = 2

        /**
         * Marks Int parameters meant to hold ENV_CHAT or ENV_THREAD; with SOURCE retention it is
         * dropped at compile time, so nothing checks the value at run time.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class EnvRestrict
    }

    /**
     * Only setEnabled writes this flag and only isEnabled reads it; nothing else in the class
     * consults it.
     */
    private var enabled = false
    /**
     * Starts with an empty-text event so an observer gets a value as soon as it subscribes; later
     * values come only from checkEmptyText.
     */
    private val searchTextLiveData = MutableLiveData<OneShotEvent<String>>().apply {
        value = OneShotEvent("")
    }

    private val dialogLiveData = ZMUnPickLiveData<Pair<Int, ChatAppInfo>>()
    private val commandLiveData = ZMUnPickLiveData<Pair<Int, ChatAppInfo>>()

    private val composeShortcutsLiveData = ZMUnPickLiveData<List<ShortcutItem>>()

    /**
     * Holds the running collector from getComposeShortcuts so the next call can cancel it before
     * starting another.
     */
    private var composeShortcutsJob: Job? = null

    /**
     * Built on first use, so constructing the view model creates neither service; Kotlin's default
     * lazy is synchronized, so concurrent first calls share one instance.
     */
    private val mWebviewService by lazy {
        WebviewServiceProvider.create(inst)
    }

    private val mShortcutsService by lazy {
        ShortcutsServiceProvider.create(inst, iNav)
    }

    /**
     * Fixes the environment to ENV_CHAT; callers needing another environment use the WithType
     * variant.
     */
    fun sendComposeShortcut(robotJid: String, actionId: String, chatAppInfo: ChatAppInfo) {
        sendComposeShortcutWithType(robotJid, actionId, chatAppInfo, ENV_CHAT)
    }

    fun sendMessageShortcut(robotJid: String, actionId: String, chatAppInfo: ChatAppInfo) {
        sendMessageShortcutWithType(robotJid, actionId, chatAppInfo, ENV_CHAT)
    }

    /**
     * Runs in viewModelScope, so the request is cancelled when the view model is cleared. An
     * exception is logged and swallowed, and processFileStorageResponse is then not called.
     */
    fun deleteFile(sessionId: String, nodeId: String) {
        viewModelScope.launch {
            try {
                val resp = repository.deleteFile(
                    sessionId, nodeId, inst
                )
                processFileStorageResponse(
                    resp.reqId,
                    resp.retCode.toInt(), resp.errorMessage, resp.oauthLink,
                    isDelete = true
                )
                ZMLog.d(TAG, "deleteFile ret code ${resp.retCode}")
            } catch (e: Exception) {
                ZMLog.e(TAG, "deleteFile EXCEPTION $e")
            }
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun sendMessageShortcutWithType(
        robotJid: String,
        actionId: String,
        chatAppInfo: ChatAppInfo,
        @EnvRestrict shortcutActionType: Int
    ) {
        // In the "command" branch, if any of appId, sessionId, messageId, commandId or threadId is
        // null, the method returns and no event is sent. Action types other than "command" and
        // "dialog" do nothing. shortcutActionType travels only with the dialog pair; the command
        // event always carries ShortcutInMessage.
        when (chatAppInfo.actionType) {
            "command" -> {
                mWebviewService.sendEvent(
                    WebviewEvent(
                        0,
                        MessageShortcutAction(
                            "command",
                            ShortcutActionParam(
                                chatAppInfo.appId ?: return,
                                chatAppInfo.sessionId ?: return,
                                null,
                                chatAppInfo.messageId ?: return,
                                ShortcutActionType.ShortcutInMessage,
                                chatAppInfo.commandId ?: return,
                                robotJid,
                                chatAppInfo.threadId ?: return,
                                null
                            )
                        )
                    )
                )
            }

            "dialog" -> {
                dialogLiveData.value = Pair(shortcutActionType, chatAppInfo)
            }
        }
    }

    fun sendComposeShortcutWithType(
        robotJid: String,
        actionId: String,
        chatAppInfo: ChatAppInfo,
        @EnvRestrict shortcutActionType: Int
    ) {
        // Mirrors the message variant but wraps a ComposeShortcutAction with ShortcutInCompose;
        // the same null fields end the method without sending anything.
        when (chatAppInfo.actionType) {
            "command" -> {
                mWebviewService.sendEvent(
                    WebviewEvent(
                        1,
                        ComposeShortcutAction(
                            "command",
                            ShortcutActionParam(
                                chatAppInfo.appId ?: return,
                                chatAppInfo.sessionId ?: return,
                                null,
                                chatAppInfo.messageId ?: return,
                                ShortcutActionType.ShortcutInCompose,
                                chatAppInfo.commandId ?: return,
                                robotJid,
                                chatAppInfo.threadId ?: return,
                                null
                            )
                        )
                    )
                )
            }

            "dialog" -> {
                commandLiveData.value = Pair(shortcutActionType, chatAppInfo)
            }
        }
    }

    fun sendTextCommand(
        robotJid: String,
        text: String?,
        msgText: String
    ) {
        // Sent unconditionally; a null text is passed through as is.
        mWebviewService.sendEvent(
            WebviewEvent(
                3,
                TextCommandAction(
                    "command",
                    TextCommandParam(text, msgText, robotJid)
                )
            )
        )
    }

    fun getComposeShortcuts(
        jid: String,
        isChannel: Boolean,
        isReplying: Boolean,
        isPublicMUC: Boolean,
        isSecretChat: Boolean,
        metaInfo: ZmBuddyMetaInfo? = null
    ) {
        // Cancelling first means only the latest jid and flags drive the posted list; otherwise
        // two collectors could post interleaved lists for different chats.
        composeShortcutsJob?.cancel()
        composeShortcutsJob = viewModelScope.launch {
            // Each call replaces the previous collector in viewModelScope. It keeps posting until
            // the next call or until the view model is cleared.
            mShortcutsService.getShortcutsFlow(jid, isChannel)
                .map { list ->
                    list.mapNotNull { item ->
                        when {
                            // Returning null drops the entry through mapNotNull.
                            item.data.isHide -> {
                                null
                            }

                            // The resolver's key goes through fromKey; an unknown key or a missing
                            // optItem yields null and drops the entry. isAnnouncement is queried
                            // again for each internal entry on every emission.
                            item.data.isInternal -> {
                                LocalShortcutsOptItems.fromKey(
                                    InternalShortcutResolver.resolve(
                                        item.data.shortcutId,
                                        isReplying,
                                        metaInfo,
                                        jid,
                                        isSecretChat,
                                        mShortcutsService.isAnnouncement(jid),
                                        inst,
                                        iNav
                                    )
                                )?.optItem?.let {
                                    ShortcutItem(it, isOptSelect = true, isSelect = item.isSelected, isInternal = true)
                                }
                            }

                            else -> {
                                // An id with no chat-app shortcuts yields null and drops the
                                // entry.
                                mShortcutsService.getChatAppShortcuts(item.data.shortcutId)?.let { shortcuts ->
                                    val builder = shortcuts.toBuilder()
                                    shortcuts.shortcutsList?.filter {
                                        // Because && binds tighter than ||, a shortcut is removed
                                        // when the chat is a public MUC and it is disabled in CMC,
                                        // or when the chat is secret and it is disabled in ACE.
                                        // Example: isPublicMUC true, isSecretChat false, shortcuts
                                        // [a disabled in CMC, b] keeps [b]. If every shortcut is
                                        // removed, takeIf yields null and the whole app entry
                                        // disappears.
                                        !(isPublicMUC && it.isDisableInCMC || isSecretChat && it.isDisableInACE)
                                    }?.takeIf { it.isNotEmpty() }?.let { filtered ->
                                        val newShortcuts = builder.clearShortcuts().addAllShortcuts(filtered).build()
                                        // The id is the entry's index in the unfiltered list plus
                                        // 65536, so the entry at index 2 gets 65538. indexOf finds
                                        // the first equal element, so equal entries would share an
                                        // id.
                                        ShortcutItem(
                                            BotShortcutItem(
                                                // bot shortcut ids are placed after the local ones
                                                list.indexOf(item) + 65536,
                                                0,
                                                0,
                                                newShortcuts.robotName,
                                                mShortcutsService.getShortcutIcon(item.data.shortcutId),
                                                item.data.shortcutId,
                                                newShortcuts
                                            ),
                                            isOptSelect = true,
                                            isSelect = item.isSelected,
                                            isInternal = false
                                        )
                                    }
                                }
                            }
                        }
                    }.run {
                        // Because the custom option is appended after mapping, the posted list
                        // always ends with it and is never empty, even when every service entry is
                        // dropped.
                        toMutableList().apply {
                            add(ShortcutItem(LocalShortcutsOptItems.CUSTOM.optItem, isInternal = false))
                        }
                    }
                }.collect {
                    composeShortcutsLiveData.postValue(it)
                }
        }
    }

    /**
     * Starts the parent's check in viewModelScope and returns at once with no result.
     */
    fun checkAuthed() {
        viewModelScope.launch {
            checkSharePointChannelThenUpdateNode()
        }
    }

    /**
     * Returns true and posts nothing when the node URL is null or blank. Otherwise it posts the
     * URL as a new search event and returns false. Since postValue delivers later, observers have
     * not yet seen the text when this returns.
     */
    fun checkEmptyText(): Boolean {
        if (getNodeUrlLiveData().value.isNullOrBlank()) {
            return true
        }
        searchTextLiveData.postValue(OneShotEvent(getNodeUrlLiveData().value ?: ""))
        return false
    }

    fun reloadShortcuts() {
        mWebviewService.reload()
    }

    fun getComposeShortcutsLiveData(): ZMUnPickLiveData<List<ShortcutItem>> {
        return composeShortcutsLiveData
    }

    fun isEnabled() = enabled

    fun getSearchTextLiveData(): LiveData<OneShotEvent<String>> = searchTextLiveData

    fun getCommandLiveData() = commandLiveData

    fun getDialogLiveData() = dialogLiveData

    /**
     * The first call also creates the shortcuts service.
     */
    fun isShortcutsAvailable(): Boolean = mShortcutsService.isAvailable()
}
