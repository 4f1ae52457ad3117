/*
 * Holds a drafts screen's state as LiveData and runs each request as a coroutine in
 * viewModelScope. A load filters the repository's drafts by chat availability. Edit, send and
 * delete requests report their result as a (sessionId, threadId) pair or as an error type. Every
 * request posts loading true first and loading false on each return path. Send and delete
 * recompute the empty state from the repository's remaining count. Alias getters and wrappers that
 * accept nullable arguments at the end lead to the same LiveData and requests.
 */
package com.belrozo.videobox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.ptapp.ThreadDataProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.proguard.ChatInfoRepository
import us.zoom.proguard.DraftMessage
import us.zoom.proguard.DraftsRepository
import us.zoom.proguard.MessengerInstance
import us.zoom.proguard.StringUtil

class DraftsViewModel(
    private val draftsRepository: DraftsRepository,
    private val chatInfoRepository: ChatInfoRepository,
    private val inst: MessengerInstance
) : ViewModel() {
    /**
     * Only requestToEdit posts these values.
     */
    enum class DraftsErrorType {
        NoSession,
        NoThread
    }

    private val mutableList = MutableLiveData<List<DraftMessage>>()
    val drafts: LiveData<List<DraftMessage>> = mutableList
    private val mutableDeleted = MutableLiveData<Pair<String, String>>()
    val deleted: LiveData<Pair<String, String>> = mutableDeleted
    private val mutableEdited = MutableLiveData<Pair<String, String>>()
    val edited: LiveData<Pair<String, String>> = mutableEdited
    private val mutableSent = MutableLiveData<Pair<String, String>>()
    val sent: LiveData<Pair<String, String>> = mutableSent
    private val mutableRemaining = MutableLiveData<Boolean>()
    val remaining: LiveData<Boolean> = mutableRemaining
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading
    private val mutableError = MutableLiveData<DraftsErrorType>()
    val error: LiveData<DraftsErrorType> = mutableError

    /**
     * Waits 1000 ms before loading. When loadDrafts returns null, neither drafts nor remaining is
     * posted, and only loading toggles.
     */
    fun loadDraftsList() = viewModelScope.launch {
        mutableLoading.postValue(true)
        delay(1000L)
        val items = draftsRepository.loadDrafts()
        if (items != null) {
            val sortedList = mutableListOf<DraftMessage>()
            items.forEach {
                // Skip drafts whose chat is no longer available.
                if (!chatInfoRepository.isChatAvailable(it.sessionId)) {
                    // Acts as a continue, so a skipped draft is left out of the posted list and no
                    // thread data is requested for it.
                    return@forEach
                }

                sortedList.add(it)

                // Thread data is requested only when the messenger and its provider are both
                // non-null and getMessagePtr finds no message. With a null zoomMessenger, the
                // draft is still listed but nothing is requested.
                if (!StringUtil.isEmptyOrNull(it.threadId)) {
                    val messengerPtr: ThreadDataProvider? =
                        inst.zoomMessenger?.getThreadDataProvider()
                    val msgInfo = messengerPtr?.getMessagePtr(it.sessionId, it.threadId)
                    // If the thread message isn't loaded yet, request the thread data.
                    if (msgInfo == null) {
                        messengerPtr?.getThreadData(
                            it.sessionId, 1,
                            it.threadId, it.createdTime, 2
                        )
                    }
                }
            }
            // The list keeps the order that loadDrafts returned, since no sorting happens here,
            // and toList posts a separate read-only copy.
            mutableList.postValue(sortedList.toList())
            // True when filtering removed every draft, for example three drafts that all belong to
            // unavailable chats.
            mutableRemaining.postValue(sortedList.isEmpty())
        }
        mutableLoading.postValue(false)
    }

    fun requestToEdit(sessionId: String, threadId: String) = viewModelScope.launch {
        mutableLoading.postValue(true)
        val draft = draftsRepository.getDraft(sessionId, threadId)
        if (draft == null) {
            mutableLoading.postValue(false)
            return@launch
        }

        // A draft with no threadId is checked against isSessionActive, and a thread draft is
        // checked against isThreadValid. The first check that fails posts its error and ends the
        // coroutine without posting edited.
        if (StringUtil.isEmptyOrNull(draft.threadId) &&
            !draftsRepository.isSessionActive(draft.sessionId)
        ) {
            mutableError.postValue(DraftsErrorType.NoSession)
            mutableLoading.postValue(false)
            return@launch
        }
        if (!StringUtil.isEmptyOrNull(draft.threadId) && !draftsRepository.isThreadValid(
                draft.sessionId, draft.threadId, draft.createdTime
            )
        ) {
            mutableError.postValue(DraftsErrorType.NoThread)
            mutableLoading.postValue(false)
            return@launch
        }
        // Posts the caller's ids, not the ones stored in the fetched draft.
        mutableEdited.postValue(Pair(sessionId, threadId))
        mutableLoading.postValue(false)
    }

    fun requestToSend(sessionId: String, threadId: String) = viewModelScope.launch {
        mutableLoading.postValue(true)

        if (draftsRepository.sendDraft(sessionId, threadId)) {
            mutableSent.postValue(Pair(sessionId, threadId))
        }

        // This runs even when sendDraft returns false, so the empty state is refreshed after a
        // failed send as well.
        val remainingCount = draftsRepository.getRemainingCount()
        // The result is true for a count of zero or below. For example, a count of 1 posts false
        // and a count of 0 posts true.
        val isLast = when {
            remainingCount > 0 -> false
            else -> true
        }
        mutableRemaining.postValue(isLast)
        mutableLoading.postValue(false)
    }

    fun requestToDelete(
        sessionId: String,
        threadId: String,
        createdTime: Long,
    ) = viewModelScope.launch {
        mutableLoading.postValue(true)
        if (draftsRepository.deleteDraft(sessionId, threadId, createdTime)) {
            mutableDeleted.postValue(Pair(sessionId, threadId))
        }
        // This is the same recount as after a send, and it also runs when deleteDraft fails.
        val remainingCount = draftsRepository.getRemainingCount()
        val isLast = when {
            remainingCount > 0 -> false
            else -> true
        }
        mutableRemaining.postValue(isLast)
        mutableLoading.postValue(false)
    }

    // The names MMDraftsFragment reads this view model by.

    val draftList: LiveData<List<DraftMessage>> get() = drafts
    val draftDeleted: LiveData<Pair<String, String>> get() = deleted
    val draftSent: LiveData<Pair<String, String>> get() = sent
    val openSessionEvent: LiveData<Pair<String, String>> get() = edited
    val emptyState: LiveData<Boolean> get() = remaining
    val loadingState: LiveData<Boolean> get() = loading
    val errorStatus: LiveData<DraftsErrorType> get() = error

    fun refreshDrafts() = loadDraftsList()

    /**
     * These wrappers return silently when sessionId is null and turn a null threadId into an empty
     * string. The Job returned by the request is discarded.
     */
    fun openDraft(sessionId: String?, threadId: String?) {
        sessionId ?: return
        requestToEdit(sessionId, threadId ?: "")
    }

    fun deleteDraft(sessionId: String?, threadId: String?, createdTime: Long) {
        sessionId ?: return
        requestToDelete(sessionId, threadId ?: "", createdTime)
    }

    fun selectDraft(sessionId: String?, threadId: String?) {
        sessionId ?: return
        requestToSend(sessionId, threadId ?: "")
    }
}
