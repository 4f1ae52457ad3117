/*
 * Turns chat deep-link events into LiveData results for the UI. Answers to a link launch arrive
 * through a ChatProtListener and are checked for error codes and throttled. They then pass through
 * a readiness wait, a session-state check and access checks, where each repository callback calls
 * the next handler. Outcomes are posted as Action events to open or join a chat, as ErrorType
 * events, as a ChannelInfo for a bypass-joined session, or as DeepLinkInfo for navigation. The
 * pending, join and bypass actions live in the companion object, so every instance shares them.
 * registerListener must run before launches are heard, and it also promotes a stored bypass
 * action.
 */
package com.belrozo.videobox.deeplink

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrozo.msgapp.model.ChatProtEventType
import com.belrozo.msgapp.model.UrlLaunchErrorCode
import com.belrozo.videobox.listener.CallbackResult
import com.belrozo.videobox.ptapp.mm.ZoomBuddy
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.proguard.ChannelInfo
import us.zoom.proguard.ChatInfoRepository
import us.zoom.proguard.ChatProtListener
import us.zoom.proguard.DeepLinkInfo
import us.zoom.proguard.DeepLinkRepository
import us.zoom.proguard.DeepLinkStorageRepository
import us.zoom.proguard.Event
import us.zoom.proguard.MessengerInstance
import us.zoom.proguard.SessionAccessInfo
import us.zoom.proguard.StringUtil

class DeepLinkViewModel(
    private val deepLinkRepository: DeepLinkRepository,
    private val chatInfoRepository: ChatInfoRepository,
    private val deepLinkStorageRepository: DeepLinkStorageRepository,
    private val inst: MessengerInstance
) : ViewModel() {

    // MARK: - Private Properties

    private val joinResultLive = MutableLiveData<Event<Action?>>()
    /**
     * Every failure in the flow lands here. postValue may be called off the main thread, and
     * several posts made before the main thread runs deliver only the last one.
     */
    private val errorLive = MutableLiveData<Event<ErrorType>>()
    private val sessionLive = MutableLiveData<Event<ChannelInfo?>>()
    private val navigationLive = MutableLiveData<Event<DeepLinkInfo?>>()
    /**
     * Only handleRequestJoinResult posts to this, always with true, after a private join answer.
     */
    private val loadingLive = MutableLiveData<Event<Boolean>?>()

    // MARK: - Public Properties
    val joinResultData: LiveData<Event<Action?>> = joinResultLive
    val errorData: LiveData<Event<ErrorType>> = errorLive
    val sessionData: LiveData<Event<ChannelInfo?>> = sessionLive
    val navigationData: LiveData<Event<DeepLinkInfo?>> = navigationLive
    val loadingData: LiveData<Event<Boolean>?> = loadingLive
    /**
     * Set by dismiss(). It only stops sessionLive posts; errors and actions are still posted after
     * it is set.
     */
    private var closed = false
    /**
     * Seconds since the epoch of the last request that passed throttledRequest. Zero lets the
     * first request through.
     */
    private var lastRequestTime = 0L
    /**
     * Seconds of the last launch event that got past the error checks. It is updated even when
     * that event is then dropped by the interval check.
     */
    private var lastLaunchTime = 0L
    /**
     * Kept so unregisterListener can remove the same instance that registerListener added.
     */
    private var listener: ChatProtListener? = null

    companion object {
        private const val FIRST_SHOW_KEY = "DEEPLINK_NEW_FIRST_SHOW"
        private const val FIRST_ESTABLISH_KEY = "DEEPLINK_NEW_FIRST_ESTABLISH"
        /**
         * 604,800,000 ms. The final 1000L makes the product a Long.
         */
        private const val WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000L
        /**
         * 86,400,000 ms.
         */
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

        /**
         * Compared with "<=", so a gap of exactly this many seconds is still rejected.
         */
        private var MIN_INTERVAL_SECONDS = 1L
        private var MIN_LAUNCH_INTERVAL_SECONDS = 2L

        /**
         * Companion state is shared by all instances of the view model. An action set by one
         * instance is seen by the next one created.
         */
        private var pendingAction: Action? = null
        /**
         * A one-shot gate: sessionLive is posted only while this is non-null, and it is cleared at
         * that moment.
         */
        private var pendingSessionId: String? = null
        private var pendingBypassAction: Action? = null
        private var lastAction: Action? = null
        /**
         * Set by a successful session access check. It is read by prepareBypassJoin and
         * handleJoinSessionResult, and cleared when a new launch event arrives or a group join
         * succeeds.
         */
        private var joinAction: Action? = null
        private var lastResult: Action? = null

        // The names the R8 lambda classes (DeepLinkResultCallback, DeepLinkSessionCallback,
        // DeepLinkAccessCallback) reach the view model's result handlers by.

        @JvmStatic
        fun onJoinGroupResult(vm: DeepLinkViewModel, sessionId: String?, statusCode: Int?, result: CallbackResult?) =
            vm.handleJoinResult(sessionId, statusCode, result)

        @JvmStatic
        fun onRequestJoinResult(vm: DeepLinkViewModel, sessionId: String?, statusCode: Int?, result: CallbackResult?) =
            vm.handleRequestJoinResult(sessionId, statusCode, result)

        @JvmStatic
        fun onJoinChatResult(vm: DeepLinkViewModel, action: DeepLinkAction, channelInfo: ChannelInfo?, result: CallbackResult?) =
            vm.onBypassSessionJoinResult(action as Action, channelInfo, result)

        @JvmStatic
        fun onJoinPublicChannelResult(vm: DeepLinkViewModel, requested: ChannelInfo?, channelInfo: ChannelInfo?, result: CallbackResult?) =
            vm.handlePublicChannelJoin(requested, channelInfo, result)

        /**
         * The argument order differs from onSessionAccessStatus: hasMessageId comes before the
         * view model here.
         */
        @JvmStatic
        fun onAccessStatusResult(hasMessageId: Boolean, vm: DeepLinkViewModel, info: DeepLinkInfo, status: DeepLinkSessionAccessStatus?, result: CallbackResult?) =
            vm.onSessionAccessStatus(hasMessageId, info, status, result)

        @JvmStatic
        fun onSessionResult(vm: DeepLinkViewModel, info: DeepLinkInfo, hasMessageId: Boolean, accessInfo: SessionAccessInfo?, result: CallbackResult?) =
            vm.onSessionAccessChecked(info, hasMessageId, accessInfo, result)
    }

    // MARK: - Public Methods

    // Request to join a group chat
    fun requestToJoinGroup(sessionId: String?): Job = viewModelScope.launch {
        // A null id ends the coroutine without any callback or event.
        sessionId ?: return@launch
        // The callback's success or error decides whether joinAction becomes a pending
        // OpenGroupMessage or a NoChannel error.
        chatInfoRepository.requestJoinGroup(sessionId) { s, result ->
            handleJoinSessionResult(s, result)
        }
    }

    // Records the first establish date while still within a week of the first show
    fun markFirstShow() {
        val currentDate = Date()
        // Both dates go through the storage repository keyed per messenger instance, so they
        // persist beyond this view model.
        val firstShowDate = deepLinkStorageRepository.getDate(FIRST_SHOW_KEY, inst)

        // The establish date is written only once, and only if no show date exists or the first
        // show is at most seven days old.
        if (firstShowDate == null || currentDate.time - firstShowDate.time <= WEEK_MILLIS) {
            val firstEstablishDate = deepLinkStorageRepository.getDate(FIRST_ESTABLISH_KEY, inst)
            if (firstEstablishDate == null) {
                deepLinkStorageRepository.setDate(FIRST_ESTABLISH_KEY, currentDate, inst)
            }
        }
    }

    // Check if user is within the valid new user period
    fun isWithinNewUserWindow(): Boolean {
        val firstShowDate = deepLinkStorageRepository.getDate(FIRST_SHOW_KEY, inst)
        val appEstablishDate = deepLinkStorageRepository.getDate(FIRST_ESTABLISH_KEY, inst)
        val currentDate = Date()

        // The first call in a fresh install records the show date and opens the window.
        if (firstShowDate == null) {
            deepLinkStorageRepository.setDate(FIRST_SHOW_KEY, currentDate, inst)
            return true
        }

        val showDiff = currentDate.time - firstShowDate.time
        // Example: first shown 8 days ago gives a difference of 691,200,000 ms, which is at least
        // WEEK_MILLIS, so the result is false.
        if (showDiff >= WEEK_MILLIS) {
            return false
        }

        if (appEstablishDate != null) {
            // Example: first shown 3 days ago and established 30 hours ago; 108,000,000 ms is not
            // under DAY_MILLIS, so the result is false.
            val establishDiff = currentDate.time - appEstablishDate.time
            return establishDiff < DAY_MILLIS
        }

        return true
    }

    // Dismiss
    fun dismiss() {
        closed = true
    }

    // Pending action
    fun consumePendingAction(): Action? {
        // Both pending fields are cleared before the message check, so an action without a message
        // id is dropped and null is returned.
        val action = pendingAction ?: return null
        pendingAction = null
        pendingSessionId = null

        action.messageId?.let { msgId ->
            pendingSessionId = action.sessionId
            chatInfoRepository.loadChatInfo(
                action.sessionId,
                msgId,
                action.serverTime
            ) { channelInfo, result ->
                onBypassSessionJoinResult(action, channelInfo, result)
            }
            return action
        }
        return null
    }

    // Chat protocol listener
    fun unregisterListener() {
        listener?.let { deepLinkRepository.removeListener(it) }
        listener = null
    }

    /**
     * Replaces any previous listener reference without removing it from the repository. Pair each
     * call with unregisterListener.
     */
    fun registerListener() {
        listener = ChatProtListener { type, info, code ->
            handleUrlLaunchEvent(type, info, code)
        }
        deepLinkRepository.addListener(listener)

        // A bypass action stored while no listener was registered is promoted to the pending
        // action and announced here, then discarded.
        pendingBypassAction?.let {
            pendingAction = it
            joinResultLive.postValue(Event(it))
        }
        pendingBypassAction = null
    }

    public override fun onCleared() {
        super.onCleared()
        // Removes the repository listener, which would otherwise keep calling into a cleared view
        // model.
        unregisterListener()
    }

    // Throttled request
    fun throttledRequest(sessionId: String?) {
        sessionId ?: return
        // Whole seconds by integer division. Calls at 100.9 s and 101.0 s therefore count as 1 s
        // apart.
        val currentTime = System.currentTimeMillis() / 1000

        // Example: lastRequestTime 100 rejects requests at second 101 and passes one at 102.
        if (currentTime - lastRequestTime <= MIN_INTERVAL_SECONDS) {
            return
        }

        lastRequestTime = currentTime
        deepLinkRepository.request(sessionId)
    }

    // Join channel
    fun joinChannel(sessionId: String?) {
        // When the repository is not ready, a failure is posted even for a null session id. When
        // it is ready, a null id does nothing.
        if (!deepLinkRepository.isReady()) {
            joinResultLive.postValue(Event(Action(ActionType.FailedRequestedJoining, sessionId)))
        } else {
            sessionId?.let {
                deepLinkRepository.requestJoin(it) { statusCode, result ->
                    handleJoinResult(it, statusCode, result)
                }
            }
        }
    }

    // Private join
    fun joinPrivateChannel(uuid: String, sessionId: String?, token: String?) {
        if (sessionId == null) return
        if (token == null) return

        // A null or empty session id or token ends the call silently, with no event.
        if (sessionId.isEmpty() || token.isEmpty()) return
        deepLinkRepository.requestPrivateJoin(uuid, sessionId, token) { statusCode, result ->
            handleRequestJoinResult(sessionId, statusCode, result)
        }
    }

    // Bypass join
    fun prepareBypassJoin(sessionId: String?) {
        sessionId ?: return
        // Only works after a successful access check has left a joinAction. The passed sessionId
        // is checked for null only; the new action copies joinAction's own fields.
        val joinAction = joinAction ?: return

        pendingBypassAction = Action(
            ActionType.BypassJoinPublicChannel,
            sessionId = joinAction.sessionId,
            messageId = joinAction.messageId,
            serverTime = joinAction.serverTime,
            noMessage = joinAction.noMessage
        )
    }

    fun setBypassAction(action: Action?) {
        pendingBypassAction = action
    }

    // MARK: - Event Handlers

    private fun onBypassSessionJoinResult(action: Action, channelInfo: ChannelInfo?, callbackResult: CallbackResult?) {
        // Either a callback error or a missing channel counts as an invalid link.
        if (callbackResult == CallbackResult.ERROR || channelInfo == null) {
            errorLive.postValue(Event(ErrorType.InvalidLink))
            return
        }

        // When id and name differ, a second load keyed by the channel name must succeed. The first
        // ChannelInfo is posted afterwards, through handlePublicChannelJoin.
        if (channelInfo.channelId != channelInfo.channelName) {
            chatInfoRepository.loadChatInfo(
                action.sessionId,
                channelInfo.channelName,
                action.serverTime
            ) { loadedChannel, result ->
                handlePublicChannelJoin(channelInfo, loadedChannel, result)
            }
        } else {
            pendingSessionId?.let {
                pendingSessionId = null
                if (!closed) {
                    sessionLive.postValue(Event(channelInfo))
                }
            }
        }
    }

    private fun handleJoinSessionResult(sessionId: String?, callbackResult: CallbackResult?) {
        // Without a joinAction there is nothing to open, so this is treated like a failed join.
        if (callbackResult == CallbackResult.ERROR || joinAction == null) {
            pendingAction = null
            errorLive.postValue(Event(ErrorType.NoChannel))
            return
        }

        sessionId?.let { chatInfoRepository.refreshSession(it) }

        val action = joinAction
        // Null-safe defaults apply: a missing serverTime becomes 0 and a missing noMessage becomes
        // true.
        pendingAction = Action(
            ActionType.OpenGroupMessage,
            sessionId = action?.sessionId,
            messageId = action?.messageId,
            serverTime = action?.serverTime ?: 0L,
            noMessage = action?.noMessage ?: true
        )

        joinAction = null
    }

    private fun handleJoinResult(sessionId: String?, statusCode: Int?, callbackResult: CallbackResult?) {
        // Status 0 and status 9 each get their own result. Any other status, including null, is a
        // failure; the callback result is not consulted.
        if (statusCode == 0) {
            joinResultLive.postValue(Event(Action(ActionType.RequestedJoining, sessionId)))
        } else if (statusCode == 9) {
            joinResultLive.postValue(Event(Action(ActionType.RequestedJoiningMultiple)))
        } else {
            joinResultLive.postValue(Event(Action(ActionType.FailedRequestedJoining, sessionId)))
        }
    }

    private fun handleRequestJoinResult(sessionId: String?, statusCode: Int?, callbackResult: CallbackResult?) {
        handleJoinResult(sessionId, statusCode, callbackResult)

        // Posted after the join result, for every status code.
        loadingLive.postValue(Event(true))
    }

    // Public join
    private fun handlePublicChannelJoin(requestedChannel: ChannelInfo?, channelInfo: ChannelInfo?, callbackResult: CallbackResult?) {
        if (callbackResult == CallbackResult.ERROR || channelInfo == null) {
            errorLive.postValue(Event(ErrorType.InvalidLink))
            return
        }

        // Posts the channel that was requested. The loaded channel only has to be non-null.
        pendingSessionId?.let {
            pendingSessionId = null
            if (!closed) {
                sessionLive.postValue(Event(requestedChannel))
            }
        }
    }

    private fun handleUrlLaunchEvent(type: ChatProtEventType?, info: DeepLinkInfo?, code: UrlLaunchErrorCode?) {
        // Clears state from any earlier link so a failure here cannot leave a stale action to
        // consume.
        pendingAction = null
        joinAction = null

        code ?: run {
            errorLive.postValue(Event(ErrorType.InvalidLink))
            return
        }

        // handleUrlLaunchError has already posted the matching error for any code other than OK.
        if (handleUrlLaunchError(info, code) != UrlLaunchErrorCode.UrlLaunchError_OK) {
            return
        }

        val currentTime = System.currentTimeMillis() / 1000
        val previousTime = lastLaunchTime
        lastLaunchTime = currentTime

        // Example: launches at seconds 100, 102 and 104 drop the second and third, because each
        // gap of 2 is at most the minimum and the time moves forward anyway. The first launch
        // compares against 0 and passes.
        if (lastLaunchTime - previousTime <= MIN_LAUNCH_INTERVAL_SECONDS) {
            return
        }

        when (type) {
            // Only this event type continues into the session checks.
            ChatProtEventType.PT_CHATPROTOCOL_ACTIVATESESSION -> processForActiveSession(info)
            ChatProtEventType.PT_CHATPROTOCOL_SHOWLOGINUI,
            ChatProtEventType.PT_CHATPROTOCOL_SWITCHACCOUNTDLG -> {
                // No error is shown for login or account switch prompts
            }
            ChatProtEventType.PT_CHATPROTOCOL_URLLAUNCHFAILED -> {
                errorLive.postValue(Event(ErrorType.BrokenLink))
            }
            else -> {
                errorLive.postValue(Event(ErrorType.Unknown))
            }
        }
    }

    /**
     * Maps each error code to one ErrorType post and returns the code unchanged so the caller can
     * stop.
     */
    private fun handleUrlLaunchError(info: DeepLinkInfo?, code: UrlLaunchErrorCode): UrlLaunchErrorCode {
        if (code == UrlLaunchErrorCode.UrlLaunchError_OK) {
            return code
        }

        when (code) {
            UrlLaunchErrorCode.UrlLaunchError_InValidProtocol,
            UrlLaunchErrorCode.UrlLaunchError_InValidNonce,
            UrlLaunchErrorCode.UrlLaunchError_WebRequestFailed,
            UrlLaunchErrorCode.UrlLaunchError_UrlParse -> {
                // Protocol, nonce, web-request and parse failures all show as a broken link.
                errorLive.postValue(Event(ErrorType.BrokenLink))
            }
            UrlLaunchErrorCode.UrlLaunchError_SessionNotFound -> {
                errorLive.postValue(Event(ErrorType.NoChat))
            }
            UrlLaunchErrorCode.UrlLaunchError_MessageNotFound -> {
                errorLive.postValue(Event(ErrorType.InvalidLink))
            }
            else -> {
                errorLive.postValue(Event(ErrorType.Unknown))
            }
        }

        return code
    }

    /**
     * Runs in viewModelScope, so the wait is cancelled if the view model is cleared.
     */
    private fun processForActiveSession(info: DeepLinkInfo?): Job = viewModelScope.launch {
        val maxRetries = 10
        val retryInterval = 500L
        var retrying = 0

        // Polls readiness with up to 10 delays of 500 ms. The 11th failed check, about 5 s in,
        // posts Unknown.
        while (!chatInfoRepository.isReady()) {
            retrying++
            if (retrying > maxRetries) {
                errorLive.postValue(Event(ErrorType.Unknown))
                return@launch
            }
            delay(retryInterval)
        }

        info ?: run {
            errorLive.postValue(Event(ErrorType.InvalidLink))
            return@launch
        }

        val hasSessionId = !info.sessionId.isNullOrEmpty()
        // A message id decides later between invalid-link and no-channel errors, and whether
        // message access is checked.
        val hasMessageId = !info.messageId.isNullOrEmpty()

        if (!hasSessionId) {
            errorLive.postValue(Event(ErrorType.InvalidLink))
            return@launch
        }

        // A session the repository reports as verified is answered with InvalidLink before any
        // state check.
        if (chatInfoRepository.isVerifiedUser(info.sessionId)) {
            errorLive.postValue(Event(ErrorType.InvalidLink))
            return@launch
        }

        chatInfoRepository.checkSessionState(info.sessionId) { status, result ->
            onSessionAccessStatus(hasMessageId, info, status, result)
        }
    }

    private fun onSessionAccessStatus(hasMessageId: Boolean, info: DeepLinkInfo, status: DeepLinkSessionAccessStatus?, callbackResult: CallbackResult?) {
        // CheckError, NotInSession and every other status are handled in turn; a null status falls
        // to the last branch.
        when (status) {
            DeepLinkSessionAccessStatus.CheckError -> {
                if (hasMessageId) {
                    errorLive.postValue(Event(ErrorType.InvalidLink))
                } else {
                    errorLive.postValue(Event(ErrorType.NoChannel))
                }
            }
            DeepLinkSessionAccessStatus.NotInSession -> {
                // A group name that is already known skips the access lookup and goes straight to
                // navigation.
                if (StringUtil.isEmpty(info.groupName)) {
                    chatInfoRepository.checkSessionAccess(info.sessionId) { accessInfo, result ->
                        onSessionAccessChecked(info, hasMessageId, accessInfo, result)
                    }
                } else {
                    navigationLive.postValue(Event(info))
                }
            }
            else -> {
                val isGroup = chatInfoRepository.isGroupSession(info.sessionId)
                val zoomBuddy = chatInfoRepository.getZoomBuddy(info.sessionId)

                // A message is only opened when it has both an id and a nonzero server time.
                // Otherwise the chat itself opens, and the pending action is cleared.
                if (hasMessageId && info.serverTime != 0L) {
                    chatInfoRepository.checkSessionAccess(
                        info.sessionId,
                        info.messageId,
                        info.serverTime
                    ) { accessGranted, result ->
                        onMessageAccessResult(isGroup, info, zoomBuddy, accessGranted, result)
                    }
                } else {
                    pendingAction = null
                    joinResultLive.postValue(
                        Event(
                            Action(
                                if (isGroup) ActionType.OpenGroupChat else ActionType.OpenChat,
                                sessionId = info.sessionId,
                                zoomBuddy = zoomBuddy
                            )
                        )
                    )
                }
            }
        }
    }

    private fun onMessageAccessResult(isGroup: Boolean, info: DeepLinkInfo, zoomBuddy: ZoomBuddy?, accessGranted: Boolean?, callbackResult: CallbackResult?) {
        // Only an explicit false is rejected. Null continues with noMessage set to true, and true
        // with noMessage set to false.
        if (accessGranted == false) {
            errorLive.postValue(Event(DeepLinkViewModel.ErrorType.InvalidLink))
            return
        }

        val action = DeepLinkViewModel.Action(
            if (isGroup) DeepLinkViewModel.ActionType.OpenGroupMessage else DeepLinkViewModel.ActionType.OpenMessage,
            sessionId = info.sessionId,
            messageId = info.messageId,
            serverTime = info.serverTime,
            zoomBuddy = zoomBuddy,
            noMessage = accessGranted != true
        )

        // Stored so the chat screen can consume it, and also posted right away.
        pendingAction = action
        joinResultLive.postValue(Event(action))
    }

    private fun onSessionAccessChecked(info: DeepLinkInfo, hasMessageId: Boolean, accessInfo: SessionAccessInfo?, callbackResult: CallbackResult?) {
        if (callbackResult == CallbackResult.ERROR) {
            // The branches are tried in order: a private channel, a channel matching isCmc (both
            // only when request joining is supported), a non-member, then a generic error.
            // Same-organisation links get the plain error types.
            val isDeepLinkRequestJoining = deepLinkRepository.isSupportDeepLinkRequestJoining()

            when {
                (isDeepLinkRequestJoining && accessInfo?.isPrivateChannel == true) -> {
                    joinResultLive.postValue(Event(Action(ActionType.NotJoinedPrivateChannel, info.sessionId)))
                }
                (deepLinkRepository.isSupportDeepLinkRequestJoining() && accessInfo?.isCmc == true) -> {
                    joinResultLive.postValue(Event(Action(ActionType.NotJoinedCMC, sessionId = info.sessionId)))
                }
                (accessInfo?.isMember == false) -> {
                    // This reaches NotJoinedMUC only when both isCmc and isMuc are exactly false.
                    if (accessInfo?.isCmc != false || accessInfo?.isMuc != false) {
                        if (hasMessageId) {
                            errorLive.postValue(Event(if (accessInfo?.isSameOrg == true) ErrorType.InvalidLink else ErrorType.InvalidLinkOtherOrg))
                        } else {
                            errorLive.postValue(Event(if (accessInfo?.isSameOrg == true) ErrorType.NoChat else ErrorType.NoChatOtherOrg))
                        }
                    } else {
                        joinResultLive.postValue(Event(Action(ActionType.NotJoinedMUC, sessionId = info.sessionId)))
                    }
                }
                else -> {
                    if (hasMessageId) {
                        errorLive.postValue(Event(if (accessInfo?.isSameOrg == true) ErrorType.InvalidLink else ErrorType.InvalidLinkOtherOrg))
                    } else {
                        errorLive.postValue(Event(if (accessInfo?.isSameOrg == true) ErrorType.NoChannel else ErrorType.NoChannelOtherOrg))
                    }
                }
            }
        } else {
            // The channel is joinable. The action is both kept as joinAction for a later bypass or
            // group join and posted so the UI can offer joining. A missing group name becomes an
            // empty string.
            joinAction = Action(
                ActionType.OpenJoinPublicChannel,
                info.sessionId,
                info.messageId,
                serverTime = info.serverTime,
                groupName = accessInfo?.groupName ?: "",
                zoomBuddy = null,
                noMessage = false,
                linkId = null
            )
            joinResultLive.postValue(Event(joinAction))
        }
    }

    // The names MMRemindersFragment reads this view model by.

    private val shareLinkLive = MutableLiveData<Event<ShareLinkInfo>?>()

    /** Share links of a chat to open on the welcome page. */
    fun getShareLinkEvent(): LiveData<Event<ShareLinkInfo>?> = shareLinkLive

    /** Hands a chat deep link to the messenger; its answer arrives through the registered listener. */
    fun handleDeepLink(url: String?) {
        url ?: return
        // The result returns asynchronously through handleUrlLaunchEvent, and only while a
        // listener is registered.
        deepLinkRepository.handleDeepLink(url)
    }

    /**
     * Alias for unregisterListener.
     */
    fun pauseObserving() = unregisterListener()

    /**
     * Alias for registerListener, including promotion of a stored bypass action.
     */
    fun resumeObserving() = registerListener()

    // The names MMDraftsFragment and the deep-link helper read this view model by.

    fun onFragmentResume() = resumeObserving()

    /**
     * Pause removes the listener, so launch events arriving between pause and resume are not
     * heard.
     */
    fun onFragmentPause() = pauseObserving()

    /** Opens the chat or message of an action: it becomes the pending action the chat screen consumes, and the messenger opens that chat. */
    fun openAction(action: Action) {
        // Arms pendingSessionId as well, so a later channel result can post the session once.
        pendingAction = action
        pendingSessionId = action.sessionId
        deepLinkRepository.openChat(action.sessionId, action.messageId)
    }

    data class ShareLinkInfo(val sessionId: String?, val linkUrl: String?) {
        /**
         * Alias for linkUrl.
         */
        val link: String? get() = linkUrl
    }

    /** What the deep-link dialogs read of an action (the helper's name for Action). */
    interface DeepLinkAction {
        val sessionIdValue: String?
        val joinGroupNameValue: String?
    }

    enum class ActionType {
        OpenAddContact,
        OpenJoinPublicChannel,
        BypassJoinPublicChannel,
        OpenGroupChat,
        OpenChat,
        OpenGroupMessage,
        OpenMessage,
        NotJoinedPrivateChannel,
        NotJoinedCMC,
        NotJoinedMUC,
        RequestedJoining,
        RequestedJoiningMultiple,
        FailedRequestedJoining
    }

    enum class ErrorType {
        InvalidLink,
        InvalidLinkOtherOrg,
        OtherAccount,
        NoChannel,
        NoChat,
        NoChannelOtherOrg,
        NoChatOtherOrg,
        InvalidParameter,
        BrokenLink,
        Unknown
    }

    /**
     * Holds both the UI command and the data needed to open the chat. The defaults mean most
     * constructors above set only the type and session id.
     */
    data class Action(
        val actionType: ActionType,
        val sessionId: String? = null,
        val messageId: String? = null,
        val targetEmail: String? = null,
        val serverTime: Long = 0,
        val groupName: String? = null,
        val zoomBuddy: ZoomBuddy? = null,
        val noMessage: Boolean = false,
        val linkId: String? = null
    ) : DeepLinkAction {
        override val sessionIdValue: String? get() = sessionId
        override val joinGroupNameValue: String? get() = groupName
    }
}
