/*
 * Implements the draft repository by sending asynchronous requests to the messenger's draft
 * manager and thread data provider, then waiting for the matching callback. Each suspend method
 * registers a listener, polls with delay until the listener sets the shared count to zero or the
 * budget of about five seconds runs out, and removes the listener in a finally block. Listeners
 * match responses by request id, so callbacks for other requests are ignored. Raw draft records
 * become DraftMessage values through parseDraftItem, which also counts image and file attachments.
 */
package com.belrozo.videobox.repository

import com.belrozo.videobox.ptapp.DraftMessageMgrUI
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.ThreadDataUI
import com.belrozo.videobox.ptapp.ZMsgProtos
import com.belrozo.videobox.util.FontStyleConfig
import com.google.gson.Gson
import kotlinx.coroutines.delay
import us.zoom.proguard.DraftMessage
import us.zoom.proguard.DraftsRepository
import us.zoom.proguard.MessengerInstance
import us.zoom.proguard.StringUtil

/**
 * Repository responsible for message draft operations.
 */
class DraftsRepositoryImpl(
    private val appContext: MessengerInstance
) : DraftsRepository {

    override suspend fun getDraftItem(sessionId: String?, threadId: String?): DraftMessage? {
        if (sessionId == null) return null
        val messenger = appContext.getZoomMessenger() ?: return null
        val draftMgr = messenger.getDraftMessageMgr() ?: return null
        val draftMgrUI = DraftMessageMgrUI.getInstance() ?: return null

        // The draft arrives later through onGetMessageDraft, and a null request id means no
        // request was sent, so there is nothing to wait for.
        val reqId = draftMgr.getMessageDraft(sessionId, threadId) ?: return null

        var count = MAX_POLL_COUNT
        var draftItem: DraftMessage? = null
        val listener = object : DraftMessageMgrUI.DraftMessageMgrUIListener() {
            // Runs once per matching response; setting count to zero lets the polling loop exit on
            // its next check instead of waiting out the full budget.
            override fun onGetMessageDraft(reqid: String, dif: ZMsgProtos.DraftItemInfo?) {
                if (!StringUtil.isSameString(reqId, reqid)) return
                DraftMessageMgrUI.getInstance()?.removeListener(this)
                draftItem = dif?.let { parseDraftItem(it) }
                count = 0
            }
        }
        draftMgrUI.addListener(listener)

        // Poll until the listener answers or the poll count runs out
        try {
            // At most MAX_POLL_COUNT times POLL_INTERVAL_MS, 50 × 100 ms, so about five seconds;
            // on timeout draftItem stays null and the caller gets null.
            while (count > 0) {
                delay(POLL_INTERVAL_MS)
                count -= 1
            }
        } finally {
            // Runs on timeout and on coroutine cancellation, so the listener never outlives the
            // call even when no response came.
            draftMgrUI.removeListener(listener)
        }

        return draftItem
    }

    override suspend fun getDraftList(): List<DraftMessage>? {
        val drafts = mutableListOf<DraftMessage>()
        val messenger = appContext.getZoomMessenger() ?: return null
        val draftMgr = messenger.getDraftMessageMgr() ?: return null
        val draftMgrUI = DraftMessageMgrUI.getInstance() ?: return null

        // Passing null asks for drafts across sessions rather than a single session.
        val reqId = draftMgr.getSessionMessageDrafts(null) ?: return null

        var count = MAX_POLL_COUNT
        val listener = object : DraftMessageMgrUI.DraftMessageMgrUIListener() {
            override fun onGetSessionMessageDrafts(reqid: String, s: String?, draftItems: ZMsgProtos.DraftItemInfoList?) {
                if (!StringUtil.isSameString(reqId, reqid)) return
                DraftMessageMgrUI.getInstance()?.removeListener(this)
                // Drafts of blocked users are cleared from the draft manager and left out of the
                // result instead of being returned.
                draftItems?.draftItemList?.forEach { draftItemInfo ->
                    if (this@DraftsRepositoryImpl.appContext.isBlockedUser(draftItemInfo.sessionId)) {
                        this@DraftsRepositoryImpl.appContext.getDraftManager().clearSessionDrafts(draftItemInfo.sessionId)
                    } else {
                        val draftItem = parseDraftItem(draftItemInfo)
                        if (draftItem != null) drafts.add(draftItem)
                    }
                }
                if (drafts.size > 1) {
                    // Newest first: o2 is compared against o1, so a larger sortTime comes earlier.
                    drafts.sortWith { o1, o2 ->
                        compareValues(o2.sortTime, o1.sortTime)
                    }
                }
                count = 0
            }
        }
        draftMgrUI.addListener(listener)

        try {
            while (count > 0) {
                delay(POLL_INTERVAL_MS)
                count -= 1
            }
        } finally {
            draftMgrUI.removeListener(listener)
        }
        // On timeout this is an empty list, not null; null is returned only when a manager or
        // request id was missing.
        return drafts
    }

    override suspend fun saveDraft(sessionId: String?, threadId: String?, draftTime: Long): Boolean {
        if (sessionId == null) return false
        appContext.getDraftManager().saveDraft(sessionId, threadId, draftTime)
        return true
    }

    override suspend fun markDraftSynced(sessionId: String?, threadId: String?): Boolean {
        return true
    }

    override suspend fun fetchThreadIfNeeded(sessionId: String?, threadId: String?, draftTime: Long): Boolean {
        val messenger = appContext.getZoomMessenger() ?: return false
        val threadDataProvider = messenger.getThreadDataProvider() ?: return false
        // If the message is already available locally, no request or wait is needed.
        if (threadDataProvider.getMessagePtr(sessionId, threadId) != null) return true

        val threadData = threadDataProvider.getThreadData(sessionId, 1, threadId, draftTime, 1) ?: return false

        var result = false
        var count = MAX_POLL_COUNT
        val listener = object : ThreadDataUI.SimpleThreadDataUIListener() {
            override fun OnGetThreadData(threadDataResult: IMProtos.ThreadDataResult?) {
                super.OnGetThreadData(threadDataResult)
                if (!StringUtil.isSameString(threadData.xmsReqId, threadDataResult?.xmsReqId)) return

                // Success is decided by checking again that the message now exists, not by the
                // content of the callback result.
                result = appContext.getZoomMessenger()?.threadDataProvider?.getMessagePtr(sessionId, threadId) != null
                count = 0
            }
        }
        appContext.getThreadDataUI().addListener(listener)

        try {
            while (count > 0) {
                delay(POLL_INTERVAL_MS)
                count -= 1
            }
        } finally {
            appContext.getThreadDataUI().removeListener(listener)
        }
        return result
    }

    override suspend fun getDraftCount(): Int {
        // A failed or timed-out fetch counts as zero drafts.
        return getDraftList()?.size ?: 0
    }

    override suspend fun isSessionAvailable(sessionId: String?): Boolean {
        val messenger = appContext.getZoomMessenger() ?: return false
        return messenger.findSessionById(sessionId) != null
    }

    private fun parseDraftItem(draftItemInfo: ZMsgProtos.DraftItemInfo): DraftMessage? {
        // The draft text is JSON; if it parses to null, the method returns null below.
        val fontConf = Gson().fromJson(draftItemInfo.draft, FontStyleConfig::class.java)
        var imgCount = 0
        var fileCount = 0

        if (draftItemInfo.hasOffset()) {
            for (item in draftItemInfo.offset.itemList) {
                when (item.type) {
                    // Item types in the first group add to imgCount and the one in the second
                    // group adds to fileCount; all other types are not counted.
                    16777216L, 8388608L, 1048576L -> imgCount++
                    33554432L -> fileCount++
                }
            }
        }

        // A draft is kept only if it has a non-empty styleKey or at least one offset item; for
        // example, an empty styleKey with two items of the file type yields a DraftMessage with
        // fileCount 2.
        return if (fontConf != null &&
            (!StringUtil.isEmptyOrNull(fontConf.styleKey) || draftItemInfo.offset != null && draftItemInfo.offset.itemCount != 0)
        ) {
            DraftMessage(
                draftItemInfo.sessionId,
                draftItemInfo.threadId,
                draftItemInfo.threadServerTime,
                draftItemInfo.lastEditingTime,
                draftItemInfo.createdTime,
                fontConf.styleKey,
                draftItemInfo.offset,
                imgCount,
                fileCount
            )
        } else null
    }

    companion object {
        /**
         * Together with MAX_POLL_COUNT this sets each wait above to at most 5000 ms.
         */
        private const val POLL_INTERVAL_MS = 100L
        private const val MAX_POLL_COUNT = 50
    }
}
