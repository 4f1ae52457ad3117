/*
 * Builds a file-search filter from the UI's filter settings and submits it to
 * SearchMgr.searchFilesContent, which returns a search id. searchFileLegacy hands that id straight
 * back, or null, and does not wait for results. webSearchFile suspends instead: after it gets a
 * non-blank id it registers a FileSearchResponseListener with IMCallbackUIProvider. The listener
 * resumes the coroutine when an Indicate_SearchFileResponse with the same id arrives. The listener
 * is removed either when its matching response arrives or when the coroutine is cancelled, so it
 * is never left registered after the call ends.
 */
package com.belrozo.videobox.repository

import android.text.TextUtils
import com.belrozo.videobox.ptapp.IMCallbackUI
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.mm.SearchMgr
import com.belrozo.videobox.sip.server.DialogHolder
import com.belrozo.videobox.view.mm.MMSearchFilterParams
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.IMCallbackUIProvider
import us.zoom.proguard.MeetingState
import us.zoom.proguard.SearchEventTracker
import us.zoom.proguard.StringUtil
import us.zoom.proguard.UserProfileHelper
import us.zoom.proguard.ZmApplication

class MMFileSearchRepository {
    companion object {
        private const val TAG = "MMFileSearchRepository"
        const val DEFAULT_PAGE_SIZE = 40
    }

    /**
     * Returns the search id, or null when SearchMgr is missing, when a non-PBX search has no
     * messenger or current user, or when the id comes back blank. Results arrive later through the
     * IM callback and are not awaited here.
     */
    fun searchFileLegacy(
        filter: String,
        sortType: Int,
        isOwnerMode: Boolean,
        searchFilterParams: MMSearchFilterParams,
        pageSize: Int,
        searchAfter: String = "",
        parentId: String? = null,
        channelTypeList: List<Int>? = null
    ): String? {
        ZMLog.d(TAG, "sam websearchold file request searchAfter " + searchAfter + " parentId " + parentId + " sort type is " + sortType + " mIsOwnerMode " + isOwnerMode + " searchFilterParams " + searchFilterParams + ", page size " + pageSize + " session id is " + searchFilterParams.searchInSelectedSessionId + " " + searchFilterParams.isIgnoreSelectedSession)
        var pbxCallId: String? = null
        var isPBX = searchFilterParams.isPbxOnly
        // The selected session id is kept as given unless it carries the PBX prefix; for example
        // "pbx_session#abc" becomes "abc" and isPBX becomes true.
        var pbxSessionId = searchFilterParams.searchInSelectedSessionId
        // PBX sessions and contacts carry a prefix: strip it and search PBX only
        var tempSessionId = "pbx_session#"
        if (pbxSessionId != null && pbxSessionId.startsWith(tempSessionId, false)) {
            pbxSessionId = pbxSessionId.removePrefix(tempSessionId)
            isPBX = true
        }
        // The sender is handled the same way, so "pbx_contact#123" becomes "123" and also switches
        // the search to PBX.
        pbxCallId = searchFilterParams.sentBySelectedJid
        tempSessionId = "pbx_contact#"
        if (pbxCallId != null && pbxCallId.startsWith(tempSessionId, false)) {
            pbxCallId = pbxCallId.removePrefix(tempSessionId)
            isPBX = true
        }
        val mSearchMgr: SearchMgr = ZmApplication.getInstance().getSearchMgr() ?: return null
        val messenger = ZmApplication.getInstance().getZoomMessenger()
        val myselfBuddy = messenger?.myself
        // PBX searches go on without a messenger or current user, so later code reaches both only
        // through null-safe calls.
        if (!isPBX) {
            if (messenger == null || myselfBuddy == null) {
                return null
            }
        }

        val builder: IMProtos.FileSearchFilter.Builder =
            IMProtos.FileSearchFilter.newBuilder()
        builder.keyWord = filter
        builder.searchAfter = searchAfter
        builder.pageSize = pageSize

        // type and resourceType are fixed here, while webSearchFile sets resourceType 1 for
        // channel attachment views.
        builder.type = 1
        builder.resourceType = 0
        builder.sortType = sortType
        builder.fileType = searchFilterParams.fileType
        builder.startTime = searchFilterParams.startTime
        builder.endTime = searchFilterParams.endTime



        // Blank ids and the "all" and "starred" placeholder ids mean that no specific session is
        // chosen.
        val isSearchInSession =
            pbxSessionId != null && !pbxSessionId.isBlank() && pbxSessionId != "filter_selected_type_all_session_id" && pbxSessionId != "filter_selected_type_starred_session_id"
        val isSearchFileFromProfilePage =
            pbxCallId != null && !pbxCallId.isBlank() && pbxCallId != "search_member_selected_type_anyone_jid"
        // A non-empty channelTypeList replaces all the channel types that would otherwise be
        // derived below.
        if (channelTypeList != null && channelTypeList.isNotEmpty()) {
            builder.addAllChannelType(channelTypeList)
        } else {
            if (!searchFilterParams.isPbxOnly && !isPBX) {
                builder.addChannelType(0)
            }

            // With SMS search enabled, channel 6 is added in three cases: neither a session nor a
            // sender is picked, no session is picked and the sender is the current user, or the
            // search is PBX. For example, a regular group session with the "anyone" sender makes
            // isSearchInSession true and isPBX false, so channel 6 is not added.
            if (MeetingState.getInstance().getConfig().isSMSSearchEnabled) {
                if (!isSearchInSession && !isSearchFileFromProfilePage ||
                    !isSearchInSession && pbxCallId == myselfBuddy?.jid ||
                    isPBX
                ) {
                    builder.addChannelType(6)
                }
            }
        }


        if (parentId != null && !parentId.isBlank()) {
            builder.parentId = parentId
        }

        // PBX session ids go straight into sessionId. Messenger sessions are looked up first: a
        // group sets sessionId, and a one-to-one chat sets senderJid with onlyP2P. If the lookup
        // finds no session, no session scope is set.
        if (isSearchInSession) {
            if (isPBX) {
                builder.onlyP2P = false
                builder.sessionId = pbxSessionId
            } else {
                val mZoomSession =
                    messenger?.getSessionById(pbxSessionId)
                if (mZoomSession != null) {
                    if (mZoomSession.isGroup) {
                        builder.onlyP2P = false
                        builder.sessionId = pbxSessionId
                    } else {
                        builder.onlyP2P = true
                        builder.senderJid = pbxSessionId
                    }
                }
            }
        }

        // Owner mode takes precedence over any sender picked in the filter.
        if (isOwnerMode) {
            builder.sendbyId = myselfBuddy?.jid
        } else if (isSearchFileFromProfilePage) {
            // Without a messenger, a sender that the message data API reports as self is replaced
            // with the self jid from the user profile.
            if (messenger == null) {
                val dialogHolder =
                    DialogHolder.getInstance().getMessageDataAPI()
                if (dialogHolder != null && dialogHolder.isSelfContact(pbxCallId)) {
                    val userProfile = UserProfileHelper.getCurrentUserProfile()
                    pbxCallId = userProfile?.getSelfJid()
                }
            }
            builder.sendbyId = pbxCallId
        }

        // The starred placeholder is excluded from isSearchInSession, so it only sets this flag.
        builder.isStarred = StringUtil.isSameString(pbxSessionId, "filter_selected_type_starred_session_id")

        builder.eventId = SearchEventTracker.Companion.getInstance().getEventId()
        builder.eventSessionId = SearchEventTracker.Companion.getInstance().getEventSessionId()

        val searchId: String? = mSearchMgr.searchFilesContent(builder.build())
        return if (searchId == null || searchId.isBlank()) {
            null
        } else {
            return searchId
        }
    }

    /**
     * Suspends until the matching response arrives, then returns the results paired with the
     * caller's request value unchanged. It fails with an exception when SearchMgr or the messenger
     * is missing, when owner mode has no current user, when the search id is blank, or when the
     * response result is non-zero. Unlike searchFileLegacy, it takes sessionId separately and does
     * not strip PBX prefixes.
     */
    suspend fun webSearchFile(
        sortType: Int,
        isOwnerMode: Boolean,
        searchFilterParams: MMSearchFilterParams,
        fromChannelFileAttachmentView: Boolean,
        pageSize: Int,
        searchAfter: String? = "",
        sessionId: String,
        parentId: String? = null,
        containerMode: Int,
        isSingleChatSessionVisible: Boolean = false,
        isSingleChat: Boolean = false,
        request: Long = 0L
    ): Pair<IMProtos.FileFilterSearchResults, Long> {
        return suspendCancellableCoroutine { continuation ->
            ZMLog.d(TAG, "sam websearch file request isFolder $fromChannelFileAttachmentView searchAfter " + searchAfter + " parentId " + parentId + " sort type is " + sortType + " mIsOwnerMode "+ isOwnerMode + " searchFilterParams "+ searchFilterParams + ", page size "+ pageSize + " session id is "+ searchFilterParams.searchInSelectedSessionId + " "+ searchFilterParams.isIgnoreSelectedSession)
            val mSearchMgr = ZmApplication.getInstance().searchMgr
            if (mSearchMgr == null) {
                continuation.resumeWithException(Exception("searchMgr is null"))
                return@suspendCancellableCoroutine
            }
            val messenger = ZmApplication.getInstance().zoomMessenger
            if (messenger == null) {
                continuation.resumeWithException(Exception("zoomMessenger is null"))
                return@suspendCancellableCoroutine
            }

            val builder =
                IMProtos.FileSearchFilter.newBuilder()
            if (fromChannelFileAttachmentView) {
                builder.resourceType = 1
            } else {
                builder.resourceType = 0
            }
            if (parentId != null && !parentId.isBlank()) {
                builder.parentId = parentId
            }
            // The checks run in order and the first match wins: containerMode 2, then
            // isSingleChatSessionVisible, then isSingleChat, and otherwise channels 4 and 2. For
            // example, containerMode 1 with isSingleChat true adds only channel 0.
            if (containerMode == 2) {
                builder.addChannelType(1)
            } else if (isSingleChatSessionVisible) {
                builder.addChannelType(3)
                builder.addChannelType(5)
            } else if (isSingleChat) {
                builder.addChannelType(0)
            } else {
                builder.addChannelType(4)
                builder.addChannelType(2)
            }

            builder.searchAfter = searchAfter
            builder.pageSize = pageSize
            builder.type = 1
            builder.sortType = sortType
            // containerMode 1 forces file type 2 and containerMode 2 forces 7; any other mode
            // keeps the file type from the filter.
            val fileTypeRemote: Int = when (containerMode) {
                1 -> {
                    2
                }

                2 -> {
                    7
                }

                else -> {
                    searchFilterParams.fileType
                }
            }
            builder.fileType = fileTypeRemote
            builder.startTime = searchFilterParams.startTime
            builder.endTime = searchFilterParams.endTime
            // restrict the search to the selected session
            if (!TextUtils.isEmpty(sessionId) && !StringUtil.isSameString(
                    sessionId,
                    "filter_selected_type_all_session_id"
                ) && !StringUtil.isSameString(
                    sessionId,
                    "filter_selected_type_starred_session_id"
                )
            ) {
                // A session id that the messenger cannot resolve adds no scope, so the search is
                // not limited to that session.
                val mZoomSession = messenger.getSessionById(sessionId)
                if (mZoomSession != null) {
                    if (mZoomSession.isGroup) {
                        builder.onlyP2P = false
                        builder.sessionId = sessionId
                    } else {
                        builder.onlyP2P = true
                        builder.senderJid = sessionId
                    }
                }
            }
            // A missing current user fails the call here instead of running an owner search with
            // no sender.
            if (isOwnerMode) {
                val myself = messenger.myself
                if (myself == null) {
                    continuation.resumeWithException(Exception("myself is null"))
                    return@suspendCancellableCoroutine
                }
                builder.sendbyId = myself.jid
            } else if (!StringUtil.isEmptyOrNull(searchFilterParams.sentBySelectedJid) && !StringUtil.isSameString(
                    searchFilterParams.sentBySelectedJid,
                    "search_member_selected_type_anyone_jid"
                )
            ) {
                builder.sendbyId = searchFilterParams.sentBySelectedJid
            }
            builder.isStarred = StringUtil.isSameString(sessionId, "filter_selected_type_starred_session_id")
            builder.eventId = SearchEventTracker.Companion.getInstance().getEventId()
            builder.eventSessionId = SearchEventTracker.Companion.getInstance().getEventSessionId()

            val searchId = mSearchMgr.searchFilesContent(builder.build())
            // Each failure resumes with an exception and then returns, so no listener is ever
            // registered for a request that failed.
            if (searchId == null || searchId.isBlank()) {
                continuation.resumeWithException(Exception("request failed"))
                return@suspendCancellableCoroutine
            }
            ZMLog.d(TAG, "running searchFilesContent and $searchId")
            // The listener is created after the request is sent and holds the continuation and the
            // request value until the matching response arrives.
            val simpleIMCallbackUIListener = FileSearchResponseListener(searchId, continuation, request)
            IMCallbackUIProvider.getInstance().addListener(simpleIMCallbackUIListener)
            // If the coroutine is cancelled, the listener is removed here; on a normal response
            // the listener removes itself.
            continuation.invokeOnCancellation {
                kotlin.run {
                    ZMLog.e(TAG, "web search removing listener")
                    IMCallbackUIProvider.getInstance().removeListener(simpleIMCallbackUIListener)
                }
            }
        }
    }

    /**
     * Waits for the response whose id matches searchId. A result of 0 with non-null results
     * resumes with success; any non-zero result resumes with an exception, even when results are
     * null.
     */
    private class FileSearchResponseListener(
        private val searchId: String?,
        private val continuation: CancellableContinuation<Pair<IMProtos.FileFilterSearchResults, Long>>,
        private val request: Long
    ) :
        IMCallbackUI.SimpleIMCallbackUIListener() {
            override fun Indicate_SearchFileResponse(
                returnId: String?,
                result: Int,
                searchResults: IMProtos.FileFilterSearchResults?
            ) {
                ZMLog.d(TAG, "Indicate_SearchFileResponse return $returnId $result")
                // Responses for other searches are ignored. So is a successful response with null
                // results, which keeps the listener waiting.
                if(returnId != searchId || (searchResults == null && result == 0)) {
                    return
                }
                // The listener is removed before resuming, so a later response with the same id
                // cannot reach this continuation a second time.
                IMCallbackUIProvider.getInstance().removeListener(this)
                ZMLog.d(TAG, "result is $result")
                if (result == 0 && searchResults != null) {
                    continuation.resumeWith(Result.success(Pair(searchResults, request)))
                } else {
                    continuation.resumeWithException(Exception("result is $result, expecting ${0}"))
                }
            }
        }
}
