/*
 * Loads, saves and resets the user's custom order and visibility of compose-box shortcuts through
 * a lazily created ChatAppsService, and publishes each outcome on its own LiveData. Loading
 * collects a service flow and turns each customized entry into a ShortcutItem. Built-in entries
 * are resolved locally and chat-app entries are filtered by chat type. Saving sends the list as an
 * IMProtos message together with a request id from getRequestIdFor. Server-side change notices
 * come in through a messenger UI listener that is registered only while the refresh LiveData has
 * active observers.
 */
package com.belrozo.videobox.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.model.ZmBuddyMetaInfo
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener
import com.belrozo.videobox.view.adapter.composeBox.vos.LocalShortcutsOptItems
import com.belrozo.videobox.view.mm.MMMessageItem
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import us.zoom.proguard.BotShortcutItem
import us.zoom.proguard.ChatAppsService
import us.zoom.proguard.ChatAppsServiceFactory
import us.zoom.proguard.LocalShortcutsResolver
import us.zoom.proguard.MessengerInstance
import us.zoom.proguard.ShortcutItem
import us.zoom.proguard.ZmNavigator

/**
 * inst and iNav are passed both to the service factory and to LocalShortcutsResolver, so local and
 * chat-app shortcuts are built against the same messenger instance.
 */
class CustomizeComposeShortcutsViewModel(
    application: Application,
    private val inst: MessengerInstance,
    private val iNav: ZmNavigator
) : AndroidViewModel(application) {

    /**
     * 可定制的输入框快捷项 数据源
     */
    val customizedComposeShortcutsLiveData: MutableLiveData<List<ShortcutItem>> by lazy {
        MutableLiveData()
    }

    /**
     * 定制化结果 数据源
     */
    val updateComposeShortcutsResult: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    /**
     * 重置结果 数据源
     */
    val resetComposeShortcutResult: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    /**
     * 定制化发生变化 数据源
     */
    val refreshComposeShortcuts: MutableLiveData<Pair<String?, Int>> by lazy {
        // The view model holds mUICallbackListener strongly through its lazy field, so the weak
        // reference stays resolvable for as long as this view model is alive.
        UiListenerLiveData<Pair<String?, Int>>(
            WeakReference(mUICallbackListener),
            inst
        )
    }

    /**
     * Chat App 服务
     */
    val mService: ChatAppsService by lazy {
        ChatAppsServiceFactory.create(inst, iNav)
    }

    /**
     * 定制化回调
     */
    private val mUICallbackListener: SimpleZoomMessengerUIListener by lazy {
        object : SimpleZoomMessengerUIListener() {
            /**
             * postValue lets the notice be delivered from whatever thread invokes this callback.
             */
            override fun Notify_CustomizedComposeShortcutsUpdate(requestId: String?, type: Int) {
                postShortcutsUpdate(requestId, type)
            }
        }
    }

    private fun postShortcutsUpdate(requestId: String?, type: Int) {
        refreshComposeShortcuts.postValue(Pair(requestId, type))
    }

    /**
     * Ties listener registration to observer activity: the listener is added when the first
     * observer becomes active and removed when the last one goes inactive. If the weak reference
     * has been cleared, both steps are skipped.
     */
    class UiListenerLiveData<T>(
        private val mUICallbackListener: WeakReference<SimpleZoomMessengerUIListener>,
        private val inst: MessengerInstance
    ) : MutableLiveData<T>() {

        override fun onActive() {
            mUICallbackListener.get()?.let {
                inst.messengerUIListenerMgr.addListener(it)
            }
            super.onActive()
        }

        override fun onInactive() {
            mUICallbackListener.get()?.let {
                inst.messengerUIListenerMgr.removeListener(it)
            }
            super.onInactive()
        }

    }

    fun isSessionValid(sessionId: String): Boolean {
        return mService.isSessionValid(sessionId)
    }

    fun getBuddyMetaInfo(sessionId: String, isGroup: Boolean): ZmBuddyMetaInfo? {
        return mService.getBuddyMetaInfo(sessionId, isGroup)
    }

    fun getMessageItem(
        sessionId: String, threadId: String, isGroup: Boolean, buddyMetaInfo: ZmBuddyMetaInfo?, context: Context
    ): MMMessageItem? {
        return mService.getMessageItem(sessionId, threadId, isGroup, buddyMetaInfo, context)
    }

    fun getShortcuts(
        sessionId: String,
        isGroup: Boolean,
        isReply: Boolean,
        isE2EChat: Boolean,
        isPMC: Boolean,
        buddyMetaInfo: ZmBuddyMetaInfo? = null
    ) {
        // Each call starts its own collector in viewModelScope, and it runs until the flow ends or
        // the view model is cleared. Every emission replaces the whole posted list.
        viewModelScope.launch {
            mService.getShortcutsFlow(sessionId, isGroup).map { list ->
                list.mapNotNull { ef ->
                    if (ef.data.isInternal) {
                        LocalShortcutsOptItems.from(LocalShortcutsResolver.resolve(
                            ef.data.shortcutId,
                            isReply,
                            buddyMetaInfo,
                            sessionId,
                            isE2EChat,
                            mService.isAnnouncement(sessionId),
                            inst,
                            iNav
                        ))?.optItem?.run {
                            // The id is copied onto the resolved item because
                            // updateScrollableCustomizedComposeShortcuts reads optItem.shortcutId
                            // back when saving.
                            shortcutId = ef.data.shortcutId
                            ShortcutItem(
                                this,
                                isHide = ef.data.isHide,
                                isChecked = ef.isChecked,
                                isInternal = ef.data.isInternal
                            )
                        }
                    } else {
                        // Chat-app entries are dropped when the service has no shortcut list for
                        // the id.
                        val shortcutRobotList = mService.getChatAppShortcuts(ef.data.shortcutId)
                        if (shortcutRobotList != null) {
                            val builder = shortcutRobotList.toBuilder()
                            val filteredList = shortcutRobotList.shortcutsList?.filter {
                                // A shortcut is kept unless it is disabled for the current chat
                                // type. With isPMC true and isDisableInCMC true it is removed;
                                // with isPMC false the same shortcut stays.
                                if ((isPMC && it.isDisableInCMC) || (isE2EChat && it.isDisableInACE)) {
                                    false
                                } else {
                                    true
                                }
                            }
                            // If every shortcut was filtered out, or the list was null, the whole
                            // bot entry is dropped rather than shown empty.
                            if (!filteredList.isNullOrEmpty()) {
                                // The rebuilt robot list holds only the surviving shortcuts. For
                                // the bot id, an entry at position 3 of the emitted list gets
                                // 65536 + 3 = 65539. indexOf returns the first equal element, so
                                // duplicate entries would share one id.
                                val shortcutRobotList =
                                    builder.clearShortcuts().addAllShortcuts(filteredList).build()
                                // bot items are numbered after an offset of 65536
                                BotShortcutItem(
                                    65536 + list.indexOf(ef),
                                    0,
                                    0,
                                    shortcutRobotList.robotName,
                                    mService.getBotNameForJid(shortcutRobotList.robotJid),
                                    ef.data.shortcutId
                                ).run {
                                    ShortcutItem(
                                        this,
                                        isHide = ef.data.isHide,
                                        isChecked = ef.isChecked,
                                        isInternal = ef.data.isInternal
                                    )
                                }
                            } else null
                        } else null
                    }
                }
            }.collect {
                // The list is posted in the service's order, including hidden items; isHide and
                // isChecked are carried through for the screen to use.
                customizedComposeShortcutsLiveData.postValue(it)
            }
        }
    }

    /**
     * 保存用户的定制
     */
    fun updateScrollableCustomizedComposeShortcuts(shortcuts: List<ShortcutItem>, requestId: String) {
        viewModelScope.launch {
            val builder = IMProtos.ChatAppsCustomizedComposeShortcuts.newBuilder()
            builder.addAllCustomizedComposeShortcuts(
                shortcuts.filterNot {
                    // Empty placeholder items are left out of the saved message.
                    it.isEmptyItem
                }.map {
                    // return@launch leaves the whole coroutine, not just this item. If any
                    // remaining item has a null or blank id, nothing is sent and no result is
                    // posted.
                    val shortcutId = it.optItem.shortcutId ?: run {
                        return@launch
                    }
                    if (shortcutId.isBlank()) {
                        return@launch
                    }
                    IMProtos.CustomizedComposeShortcutItem
                        .newBuilder()
                        .setShortcutId(it.optItem.shortcutId)
                        .setIsHide(it.isHide)
                        .setIsInternal(it.isInternal)
                        .build()
                }
            )
            // One success flag is posted for each result the service flow emits.
            mService.updateCustomizedComposeShortcuts(builder.build(), requestId).collect {
                updateComposeShortcutsResult.postValue(it.isSuccess)
            }
        }
    }

    /**
     * 获取保存定制数据时需要用到的请求id
     * :param newOne 是否需要重新获取新请求id
     */
    fun getRequestIdFor(newOne: Boolean): String {
        // true asks the service for a fresh id; false reuses its current one, so repeated saves
        // can share an id.
        return if (newOne) {
            mService.newRequestId()
        } else {
            mService.requestId
        }
    }

    /**
     * 删除用户之前对快捷项的定制
     */
    fun resetScrollableCustomizedComposeShortcuts() {
        viewModelScope.launch {
            // Reset posts its result on a separate LiveData, so observers of update results do not
            // see reset outcomes.
            mService.resetComposeShortcuts().collect {
                resetComposeShortcutResult.postValue(it.isSuccess)
            }
        }
    }

    // The names MMCustomizeComposeShortcutsFragment reads this view model by.

    fun isGroupSession(sessionId: String): Boolean = mService.isGroupSession(sessionId)

    /**
     * Delegates to getMessageItem unchanged; the thread id selects the message.
     */
    fun getThreadMessageItem(
        sessionId: String, threadId: String, isGroup: Boolean, buddyMetaInfo: ZmBuddyMetaInfo?, context: Context
    ): MMMessageItem? = getMessageItem(sessionId, threadId, isGroup, buddyMetaInfo, context)

    /**
     * The buddyMetaInfo argument is required here, although getShortcuts defaults it to null.
     */
    fun loadComposeShortcuts(
        sessionId: String, isGroup: Boolean, isReply: Boolean, isE2EChat: Boolean, isPMC: Boolean, buddyMetaInfo: ZmBuddyMetaInfo?
    ) = getShortcuts(sessionId, isGroup, isReply, isE2EChat, isPMC, buddyMetaInfo)

    fun updateComposeShortcuts(shortcuts: List<ShortcutItem>, requestId: String) =
        updateScrollableCustomizedComposeShortcuts(shortcuts, requestId)

    /**
     * Returns a request id, not a message parameter; see getRequestIdFor.
     */
    fun buildUpdateParam(newOne: Boolean): String = getRequestIdFor(newOne)

    /**
     * Exposed as read-only LiveData so observers cannot post values themselves.
     */
    fun getCustomizedShortcutsLiveData(): LiveData<List<ShortcutItem>> = customizedComposeShortcutsLiveData

    fun getUpdateResultLiveData(): LiveData<Boolean> = updateComposeShortcutsResult

    fun getResetResultLiveData(): LiveData<Boolean> = resetComposeShortcutResult

    /** The refresh events as (type, request id): the screen reloads on type 0. */
    fun getRefreshLiveData(): LiveData<Pair<Int, String?>> = refreshComposeShortcuts.map { (requestId, type) -> type to requestId }
}
