/*
 * Keeps the file list of one chat session: it pages folder and file results from a web search,
 * merges them into one list, and turns that list into header, item and footer rows for the current
 * sort. Messenger callbacks registered in init ask the repository to refresh or delete single
 * entries by web id, and onCleared removes them again. searchWithFilter hands results to the
 * repository, which was given folderList and fileList in init. mergedFiles joins those two lists,
 * and itemsLiveData rebuilds the rows whenever the merged list or loadingState changes. Paging
 * state is shared by loadListData, continueToSearchCall and searchWithFilter, and resetState must
 * run before a fresh load so that late responses are dropped.
 */
package com.belrozo.videobox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.model.ZmFolder
import com.belrozo.videobox.ptapp.EmbeddedFileIntegrationUICallback
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.PTAppProtos
import com.belrozo.videobox.ptapp.SearchContentResultSortType
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener
import com.belrozo.videobox.repository.FilesContentRepository
import com.belrozo.videobox.repository.MMFileSearchRepository
import com.belrozo.videobox.util.ZmTimedChatHelper
import com.belrozo.videobox.view.mm.MMSearchFilterParams
import com.belrozo.videobox.view.mm.MMZoomFile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.ExhaustiveUtil
import us.zoom.proguard.FileItem
import us.zoom.proguard.FileListAdapter
import us.zoom.proguard.ListState
import us.zoom.proguard.LocaleHelper
import us.zoom.proguard.LogMessageUtil
import us.zoom.proguard.MessengerInstance
import us.zoom.proguard.StringUtil

class MMSessionFilesViewModel(zmMessengerInst: MessengerInstance) : MMFileStorageViewModel(zmMessengerInst) {

    companion object {
        private const val TAG2 = "MMSessionFilesViewModel"
    }


    private val messengerInst2 = zmMessengerInst

    /**
     * Ids of web searches still awaiting a response, keyed by their start time in milliseconds;
     * resetState clears it, so a response to a search started before a refresh no longer matches
     * and is ignored.
     */
    private val pendingSearchIds = HashSet<Long>()
    /**
     * Owns the cached folders and files; every callback below changes the list only through this
     * repository, never by editing folderList or fileList directly.
     */
    private val repository2 = FilesContentRepository(zmMessengerInst)

    // combined list for UI (folders first, then files)
    private val itemsLiveData = MediatorLiveData<ListState>()
    /**
     * Folders then files as FileItem rows, recomputed whenever either folderList or fileList
     * changes.
     */
    private val mergedFiles = MediatorLiveData<List<FileItem>>()

    /**
     * Set true when a reset load starts and false when searchWithFilter gets a response or fails;
     * it feeds emptyOrLoading.
     */
    private val loading = MutableLiveData<Boolean>()
    /**
     * True while either this view model's loading flag or the inherited loadingLiveData is true.
     */
    private val emptyOrLoading = MediatorLiveData<Boolean>()

    /**
     * Becomes true once setCurrentFolder is called; after that, root node callbacks no longer
     * replace rootFolder and reset loads list that folder's contents.
     */
    private var folderSelected = false

    // sort
    val sortType = MutableStateFlow(SearchContentResultSortType.MOST_RELEVANT)
    /**
     * Read-only view of sortType; continueToSearchCall reads the sort through it and turns it into
     * a sort code.
     */
    val sortTypeFlow: StateFlow<SearchContentResultSortType> = sortType

    // paging
    private val searchTimeStamp = MutableStateFlow(-1L)
    /**
     * Paging cursor returned by the last search and sent with the next one; empty means start from
     * the first page.
     */
    private var searchAfter = ""
    /**
     * Whether more folder pages remain; this value is also passed to searchWithFilter as
     * folderOnly, so it picks whether the next request asks for folders or files.
     */
    private var hasMoreFiles = true
    /**
     * Whether more file pages remain after the folders are exhausted.
     */
    private var hasMoreSearchResults = true

    /**
     * folderList, fileList and loadingState are passed to the repository in init and read by the
     * merge and row-building sources.
     */
    private val folderList = MutableLiveData<List<ZmFolder>>()
    private val fileList = MutableLiveData<List<MMZoomFile>>()
    private val loadingState = MutableLiveData<Boolean>()

    // filters
    private val defaultFilterParams: MMSearchFilterParams
    /**
     * Current filters, starting from defaultFilterParams; continueToSearchCall reads it with !!,
     * which is safe only because init assigns it before anything else runs.
     */
    private val filterParamsLiveData = MutableLiveData<MMSearchFilterParams>()

    /**
     * Sets the root folder from the storage root node reply, but only while the user has not
     * picked a folder, only for the current session, and only if no root id is known yet, so the
     * first usable reply wins.
     */
    private val rootNodeListener = object : EmbeddedFileIntegrationUICallback.SimpleEmbeddedFileIntegrationUICallbackListener() {
        override fun onGetRootNodeInfo(result: PTAppProtos.FileStorageGetRootNodeInfoResult?) {
            val inChannel = result?.sessionId
            val rootFolderId = result?.rootNodeInfo?.rootNodeId
            if (!folderSelected && sessionIdFlow.value == inChannel) {
                if (!rootFolderId.isNullOrEmpty() && rootFolder.value?.id.isNullOrBlank()) {
                    rootFolder.postValue(ZmFolder(rootFolderId))
                }
            }
        }
    }
    /**
     * View mode passed to every search; 0 makes resetState allow folder paging, and setSessionId
     * picks the default sort differently for 0.
     */
    private var viewMode = 0

    /**
     * Messenger events for single files; most refresh the entry in the repository and skip calls
     * with a non-zero errorType, and a null fileId does nothing.
     */
    private val uiListener = object : SimpleZoomMessengerUIListener() {
        override fun FT_DownloadByFileID_OnProgress(reqId: String, fileId: String?, errorType: Int, downloadedSize: Int, totalSize: Int) {
            ZMLog.d(TAG2, "call back FT_DownloadByFileID_OnProgress")
            fileId?.let { web ->
                repository2.updateOrAddOrDeleteContentFile(web, sessionIdFlow.value, "FT_DownloadByFileID_OnProgress", false)
            }
        }

        // Applies only when the event's owner equals the current session id.
        override fun Indicate_FileActionStatus(actionType: Int, fileId: String?, fileName: String?, actorJid: String?, owner: String?, messageId: String?) {
            ZMLog.d(TAG2, "call back Indicate_FileActionStatus")
            if (owner == sessionIdFlow.value) {
                fileId?.let { web ->
                    onFileActionStatus(actionType, web)
                }
            }
        }

        override fun Indicate_FileAttachInfoUpdate(reqID: String, fileId: String?, errorType: Int) {
            ZMLog.d(TAG2, "call back Indicate_FileAttachInfoUpdate")
            if (errorType != 0) return
            fileId?.let { web ->
                repository2.updateOrAddOrDeleteContentFile(web, sessionIdFlow.value, "Indicate_FileAttachInfoUpdate", false)
            }
        }

        // The event does not say whether the id is a file or a folder, so the id is removed from
        // both lists.
        override fun Indicate_FileDeleted(reqID: String, fileId: String?, errorType: Int) {
            ZMLog.d(TAG2, "call back Indicate_FileDeleted")
            if (errorType != 0) return
            fileId?.let { web ->
                repository2.deleteContentFile(web)
                // Runs after deleteContentFile on the same id, so a folder with that id is dropped
                // as well.
                repository2.deleteContentFolder(web)
            }
        }

        override fun Indicate_FileDownloaded(reqID: String, fileId: String?, errorType: Int) {
            ZMLog.d(TAG2, "call back Indicate_FileDownloaded")
            if (errorType != 0) return
            fileId?.let { web ->
                repository2.updateOrAddOrDeleteContentFile(web, sessionIdFlow.value, "Indicate_FileDownloaded", false)
            }
        }

        override fun Indicate_FileShared(reqID: String, fileId: String?, sharee: String, newSession: String, newMsgXmppID: String, errorType: Int) {
            ZMLog.d(TAG2, "call back Indicate_FileShared")
            if (errorType != 0) return
            fileId?.let { web ->
                repository2.updateOrAddOrDeleteContentFile(web, sessionIdFlow.value, "Indicate_FileShared", false)
            }
        }

        override fun Indicate_FileUnshared(reqId: String, fileId: String?, errorType: Int) {
            ZMLog.d(TAG2, "call back Indicate_FileUnshared")
            if (errorType != 0) return
            fileId?.let { web ->
                repository2.updateOrAddOrDeleteContentFile(web, sessionIdFlow.value, "Indicate_FileUnshared", false)
            }
        }

        override fun Indicate_NewFileSharedByOthers(fileId: String?) {
            ZMLog.d(TAG2, "call back Indicate_NewFileSharedByOthers")
            fileId?.let { web ->
                repository2.updateOrAddOrDeleteContentFile(web, sessionIdFlow.value, "Indicate_NewFileSharedByOthers", false)
            }
        }

        override fun Indicate_PreviewDownloaded(reqId: String, fileId: String?, errorType: Int) {
            ZMLog.d(TAG2, "call back Indicate_PreviewDownloaded $fileId $reqId $errorType")
            if (errorType != 0) return
            fileId?.let { web ->
                repository2.updateOrAddOrDeleteContentFile(web, sessionIdFlow.value, "Indicate_PreviewDownloaded", false)
            }
        }

        // Logged only; the ids in the response are not used here.
        override fun Indicate_QuerySessionFilesResponse(reqId: String, session: String, errorType: Int, list: List<String>?, startTime: Long, endTime: Long) {
            ZMLog.d(TAG2, "call back Indicate_QuerySessionFilesResponse $reqId")
        }

        override fun Indicate_RenameFileResponse(errorType: Int, reqId: String, fileId: String?, newName: String) {
            ZMLog.d(TAG2, "call back Indicate_RenameFileResponse")
            if (errorType != 0) return
            fileId?.let { web ->
                repository2.updateOrAddOrDeleteContentFile(web, sessionIdFlow.value, "Indicate_RenameFileResponse", false)
            }
        }

        // Storage events for the current session, switched on action code and then on node type;
        // the last argument to updateOrAddOrDeleteContentFile is true only when sorting by name.
        override fun Indicate_ThirdPartyFileStorageEvent(rsp: IMProtos.FileEventInfoRsp) {
            ZMLog.d(TAG2, "sam call back Indicate_ThirdPartyFileStorageEvent ${rsp.action}")
            val currentSessionId = rsp.sessionId
            // Events with a blank session id, or for another session, are ignored.
            if (!currentSessionId.isNullOrBlank() && rsp.sessionId == sessionIdFlow.value) {
                // nodetype 1: file, 2: folder
                when (rsp.action) {
                    // rename
                    0 -> {
                        // Files are refreshed from their stored data, while folders are renamed
                        // from rsp.name.
                        when (rsp.nodetype) {
                            1 -> {
                                repository2.updateOrAddOrDeleteContentFile(
                                    rsp.fileId, sessionIdFlow.value, "ZoomMSGNotifyAction_RenameFile", sortType.value == SearchContentResultSortType.NAME_A_TO_Z
                                )
                            }

                            2 -> {
                                repository2.renameFolder(rsp.name, rsp.fileId)
                            }
                        }
                    }

                    // delete
                    1 -> {
                        // Removes a file or a folder depending on node type; other node types are
                        // ignored.
                        when (rsp.nodetype) {
                            1 -> {
                                repository2.deleteContentFile(rsp.fileId)
                            }

                            2 -> {
                                repository2.deleteContentFolder(rsp.fileId)
                            }
                        }
                    }

                    // add
                    3 -> {
                        // New files are fetched through the repository; new folders are added with
                        // the name carried in the event.
                        when (rsp.nodetype) {
                            1 -> {
                                repository2.updateOrAddOrDeleteContentFile(
                                    rsp.fileId, sessionIdFlow.value, "ZoomMsgNotifyAction_AddFile", sortType.value == SearchContentResultSortType.NAME_A_TO_Z
                                )
                            }

                            2 -> {
                                repository2.addFolder(rsp.name, rsp.fileId)
                            }
                        }
                    }

                    // edit
                    7 -> {
                        // Only file edits are handled; a folder edit changes nothing here.
                        if (rsp.nodetype == 1) {
                            repository2.updateOrAddOrDeleteContentFile(
                                rsp.fileId, sessionIdFlow.value, "ZoomMsgNotifyAction_EditFile", sortType.value == SearchContentResultSortType.NAME_A_TO_Z
                            )
                        }
                    }

                    // move
                    15 -> {
                        // A move matters only if a root folder is known: moving into it refreshes
                        // the entry, moving out of it removes the entry, and a move between two
                        // other folders is ignored.
                        val folderId = rootFolder.value?.id
                        if (!folderId.isNullOrBlank()) {
                            if (folderId == rsp.parentId) {
                                repository2.updateOrAddOrDeleteContentFile(
                                    rsp.fileId, sessionIdFlow.value, "ZoomMSGNotifyAction_MoveFile", sortType.value == SearchContentResultSortType.NAME_A_TO_Z
                                )
                            } else if (folderId == rsp.originalParentId) {
                                // Removes the id from both lists because the event gives no node
                                // type check on this branch.
                                repository2.deleteContentFile(rsp.fileId)
                                repository2.deleteContentFolder(rsp.fileId)
                            }
                        }
                    }
                }
            }
        }

        // When old history is erased for this session, stores the cutoff and asks the repository
        // to check every item against it.
        override fun NotifyOutdatedHistoryRemoved(sessions: List<String>?, timeStampe: Long) {
            ZMLog.d(TAG2, "call back NotifyOutdatedHistoryRemoved")
            // Null or empty lists, other sessions and negative timestamps all leave the list
            // unchanged.
            if (sessions.isNullOrEmpty()) return
            if (!sessions.contains(sessionIdFlow.value)) return
            if (timeStampe < 0L) return
            // searchTimeStamp was handed to the repository in init, so the repository sees this
            // cutoff.
            searchTimeStamp.value = timeStampe
            repository2.checkAllItemsForEraseTime(sessionIdFlow.value)
        }


        // A contact's info changed, so every cached file owned by that jid is refreshed in one
        // batch; an empty jid is ignored.
        override fun onIndicateInfoUpdatedWithJID(jid: String) {
            ZMLog.d(TAG2, "call back onIndicateInfoUpdatedWithJID")
            if (jid.isEmpty()) return
            val allIds = repository2.getWebIdsByOwnerJid(jid)
            repository2.updateOrAddOrDeleteContentFiles(allIds, sessionIdFlow.value, false, false)

        }
    }

    /**
     * Builds the default filters, registers both listeners, and links the LiveData sources in a
     * fixed chain: folder and file lists to mergedFiles, mergedFiles and loadingState to
     * itemsLiveData, and the two loading flags to emptyOrLoading.
     */
    init {
        // The default filter sets filtersType 0, fileType 1 and ignoreSelectedSession;
        // searchWithFilter passes true to addFileList only when fileType is 2.
        defaultFilterParams = MMSearchFilterParams().apply {
            filtersType = 0
            fileType = 1
            ignoreSelectedSession = true
        }
        // Assigned before the listeners are added, so the !! reads in continueToSearchCall cannot
        // see null.
        filterParamsLiveData.value = defaultFilterParams
        // Both listeners are removed in onCleared; without that they would hold this view model
        // after it is cleared.
        zmMessengerInst.messengerUIListenerMgr.addListener(uiListener)
        zmMessengerInst.getEmbeddedFileIntegrationUICallback().addListener(rootNodeListener)

        // The repository must get these LiveData objects before any search runs, since search
        // results reach the UI only through them.
        repository2.initLiveData(folderList, fileList, searchTimeStamp)
        // viewModelScope runs on the main dispatcher, so addSource is called on the main thread as
        // MediatorLiveData requires.
        viewModelScope.launch {
            // merge folder and file lists into one FileItem list
            mergedFiles.addSource(folderList) { folders ->
                mergedFiles.postValue(wrapFoldersAndFiles(folders, fileList.value))
            }
            // Each source pairs the new value with the other list's current value, so an update to
            // either list produces the full merged list.
            mergedFiles.addSource(fileList) { files ->
                mergedFiles.postValue(wrapFoldersAndFiles(folderList.value, files))
            }

            // build sorted UI items
            itemsLiveData.addSource(mergedFiles) {
                // A change to the merged list rebuilds the rows with the current loading
                // placeholder flag.
                buildSortedItems(it, loadingState.value)
            }
            // A change in loadingState alone also rebuilds the rows, so the footer's loading flag
            // updates without new data.
            itemsLiveData.addSource(loadingState) {
                buildSortedItems(mergedFiles.value, it)
            }

            // Either flag changing recomputes the OR of both flags.
            emptyOrLoading.addSource(loading) {
                updateEmptyOrLoading(it, loadingLiveData.value)
            }
            emptyOrLoading.addSource(loadingLiveData) {
                updateEmptyOrLoading(loading.value, it)
            }
        }

    }


    /**
     * Only plain A to Z letters count, so a name that starts with a digit or an accented letter
     * gets no letter header.
     */
    private fun Char.isAsciiLetter(): Boolean =
        (this in 'a'..'z') || (this in 'A'..'Z')

    /**
     * Clears paging and both lists before a fresh load; clearing pendingSearchIds makes any
     * in-flight response be dropped.
     */
    private fun resetState() {
        pendingSearchIds.clear()
        searchAfter = ""
        // Folder paging is enabled only in view mode 0; in other modes the first request asks for
        // files.
        hasMoreFiles = viewMode == 0
        hasMoreSearchResults = true
        // postValue empties the lists asynchronously, so the merged list may briefly keep old
        // rows.
        folderList.postValue(emptyList())
        fileList.postValue(emptyList())
    }

    /**
     * Changing the sort always triggers a full reset reload.
     */
    fun changeSortType(type: SearchContentResultSortType) {
        sortType.value = type
        loadListData("sort type changed", true)
    }

    /**
     * Restores the sort from the stored all-files sort code after the base class takes the session
     * id.
     */
    override fun setSessionId(sessionId: String) {
        super.setSessionId(sessionId)
        // A SharePoint channel in view mode 0 defaults to name sort unless the stored code is 6;
        // in every other case code 2 gives MOST_RELEVANT and any other code MOST_RECENTLY_ADDED.
        val isPointNode = isSessionSelected()
        val lastSortValue = messengerInst2.getAllFilesSortType()
        if (viewMode != 0) {
            if (lastSortValue == 2) {
                sortType.value = SearchContentResultSortType.MOST_RELEVANT
            } else {
                sortType.value = SearchContentResultSortType.MOST_RECENTLY_ADDED
            }

        } else {
            if (isPointNode) {
                if (lastSortValue == 6) {
                    sortType.value = SearchContentResultSortType.MOST_RECENTLY_ADDED
                } else {
                    sortType.value = SearchContentResultSortType.NAME_A_TO_Z
                }
            } else {
                if (lastSortValue == 2) {
                    sortType.value = SearchContentResultSortType.MOST_RELEVANT
                } else {
                    sortType.value = SearchContentResultSortType.MOST_RECENTLY_ADDED
                }
            }
        }
    }

    /**
     * Starts one search page for nodeId using the current sort, filters and cursor; a blank
     * session does nothing.
     */
    fun continueToSearchCall(nodeId: String?) {
        ZMLog.d(TAG2, "continueToSearchCall nodeId is $nodeId")
        val sessionId = sessionIdFlow.value
        if (sessionId.isNullOrBlank()) return
        // The code is stored as the last-used sort, so setSessionId can restore it: MOST_RELEVANT
        // is 2, MOST_RECENTLY_ADDED is 6, NAME_A_TO_Z is 3.
        val sortCode = toSortCode(sortTypeFlow.value)
        messengerInst2.setAllFilesSortType(sortCode)
        // Folder paging is turned off when there is no node id, or when a node id is given and at
        // least one filter is active; otherwise hasMoreFiles keeps its value.
        if (!nodeId.isNullOrBlank()) {
            if (filterParamsLiveData.value!!.filtersCount > 0) {
                hasMoreFiles = false
            }
        } else {
            hasMoreFiles = false
        }
        viewModelScope.launch {
            // hasMoreFiles is passed as folderOnly, so while folder pages remain this asks for
            // folders, and afterwards it asks for files.
            searchWithFilter(sessionIdFlow.value, filterParamsLiveData.value!!, hasMoreFiles, searchAfter, sortCode, nodeId)
        }
    }


    /**
     * Deletes a file on the server for the current session, posting NO_NETWORK when the connection
     * is bad.
     */
    fun deleteFile(fileId: String) {
        viewModelScope.launch {
            if (fileId.isBlank()) {
                return@launch
            }
            val zoomMessenger = messengerInst2.getZoomMessenger() ?: return@launch
            // A missing messenger or content manager ends the call without posting any error.
            if (!zoomMessenger.isConnectionGood) {
                errorTypeData.postValue(MMFileStorageViewModel.Companion.CommonErrorType.NO_NETWORK)
                return@launch
            }
            val mgr = messengerInst2.getZoomFileContentMgr() ?: return@launch
            // findFileByWebId looks the file up in the repository cache, so only ids already in
            // the list are passed on.
            val errorType = mgr.deleteFile(repository2.findFileByWebId(fileId), sessionIdFlow.value)
            // A null or blank return from deleteFile posts DELETE_ERROR; a non-blank return
            // removes the file from the local list.
            if (errorType.isNullOrBlank()) {
                errorTypeData.postValue(MMFileStorageViewModel.Companion.CommonErrorType.DELETE_ERROR)
            } else {
                repository2.deleteContentFile(fileId)
            }

        }

    }

    /**
     * Removes the entry only from the local list; nothing is sent to the server.
     */
    fun removeWebFile(webFileID: String) {
        repository2.deleteContentFile(webFileID)
    }

    fun getItemsLiveData(): LiveData<ListState> = itemsLiveData
    fun getFilterParamsLiveData(): LiveData<MMSearchFilterParams> = filterParamsLiveData
    fun getDefaultFilterParams(): MMSearchFilterParams = defaultFilterParams

    fun getMyJid(): String? {
        val myself = messengerInst2.getZoomMessenger()?.myself ?: return null
        return myself.jid
    }

    fun getEmptyOrLoadingLiveData(): LiveData<Boolean> = emptyOrLoading
    /**
     * True when the current session is a SharePoint channel.
     */
    fun isSessionSelected(): Boolean {
        return isSharePointChannel(sessionIdFlow.value)
    }

    // convert raw folder/file lists to FileItem
    private fun wrapFoldersAndFiles(folders: List<ZmFolder>?, files: List<MMZoomFile>?): List<FileItem> {
        // Folders come first, so folders always sit above files in every sort; a null list adds no
        // rows.
        val fileItems = mutableListOf<FileItem>()
        folders?.forEach {
            fileItems.add(FileItem(it.id, true, null, null, it))
        }

        files?.forEach {
            fileItems.add(FileItem(it.webID, false, it, sessionIdFlow.value, null))
        }
        return fileItems
    }

    /**
     * Marks that a folder was chosen by the user, which stops root node callbacks from overriding
     * it and routes reset loads to that folder.
     */
    fun setCurrentFolder(folder: ZmFolder) {
        folderSelected = true
        rootFolder.value = folder
    }

    /**
     * Loads the first page after clearing state when reset is true, otherwise the next page; a
     * blank session does nothing.
     */
    fun loadListData(reason: String, reset: Boolean) {
        ZMLog.d(TAG2, "loadListData with reason $reason $reset")
        val sessionId = sessionIdFlow.value
        if (sessionId.isNullOrBlank()) return
        viewModelScope.launch {
            if (reset) {
                resetState()
                loading.postValue(true)
                // With a chosen folder the search runs at once; otherwise the base class first
                // checks the channel's storage node.
                if (folderSelected) {
                    // request sub-folder contents
                    rootFolderLiveData.value?.id?.let { folderId ->
                        continueToSearchCall(folderId)
                    }
                } else {
                    checkSharePointChannelThenUpdateNode()
                }
            } else {
                // Stops once both folder and file paging report no more pages.
                if (hasMoreFiles || hasMoreSearchResults) {
                    // loadingState turns on the footer's loading flag and is cleared at the end of
                    // searchWithFilter.
                    loadingState.postValue(true)
                    rootFolderLiveData.value?.id?.let { folderId ->
                        continueToSearchCall(folderId)
                    }

                } else {
                    // reached the end of the list
                    ZMLog.d(TAG2, "Reach the end of the list")
                }
            }

        }
    }


    /**
     * Runs one web search page of 40 results and stores folders or files depending on folderOnly.
     */
    private suspend fun searchWithFilter(sessionId: String?, fileFilterParams: MMSearchFilterParams, folderOnly: Boolean, searchAfterInput: String?, sortCode: Int, nodeId: String? = null) {
        if (sessionId.isNullOrBlank()) {
            return
        }
        try {
            // The start time serves as the request id; two searches started in the same
            // millisecond would share an id.
            val requestId = System.currentTimeMillis()
            pendingSearchIds.add(requestId)

            // The repository returns the results with the request id it was given, which is
            // checked against pendingSearchIds below.
            val result: Pair<IMProtos.FileFilterSearchResults, Long> = MMFileSearchRepository().webSearchFile(
                sortCode,
                false,
                fileFilterParams,
                folderOnly,
                40,
                searchAfterInput,
                sessionId,
                nodeId,
                viewMode,
                folderSelected,
                rootNodeUrl.value.isNullOrBlank(),
                requestId
            )

            val searchContentResultList = result.first
            val responseRequestId: Long = result.second

            ZMLog.d(TAG2, "web search file response totalSize ${searchContentResultList.totalSize} searchAfter ${searchContentResultList.searchAfter}")

            // discard responses that were made prior to a refresh
            if (!pendingSearchIds.contains(responseRequestId)) {
                ZMLog.e(TAG2, "web search request was made before a refresh, ignore response")
                return
            } else {
                // The id is removed once answered, so a repeated response with the same id is
                // ignored.
                pendingSearchIds.remove(responseRequestId)
            }

            loading.postValue(false)
            // Keeps the new cursor even if it is blank; a blank cursor means this kind of result
            // has no more pages.
            searchAfter = searchContentResultList.searchAfter
            // When the last folder page arrives, the file list is loaded right away: hasMoreFiles
            // is now false, so the next call asks for files with folderOnly false.
            val autoLoad = searchContentResultList.searchAfter.isNullOrBlank() && folderOnly

            // Only the flag for the kind just fetched is updated, so folder and file paging end
            // independently.
            if (folderOnly) {
                hasMoreFiles = !searchContentResultList.searchAfter.isBlank()
                repository2.addFolderList(searchContentResultList.searchResultList)
            } else {
                hasMoreSearchResults = !searchContentResultList.searchAfter.isBlank()
                repository2.addFileList(searchContentResultList, sessionId, fileFilterParams.fileType == 2)
            }

            // Calls loadListData with reset false, so the folders already loaded stay in the list.
            if (autoLoad) {
                loadListData("auto loading files", false)
            }
        } catch (e: Exception) {
            // On failure the list keeps its rows and is marked as an error with the previous
            // message, or "load failed" if there was none.
            loading.postValue(false)
            ZMLog.e(TAG2, LogMessageUtil.getLogMessage("$TAG2 ", e))
            // display error in the list
            val currentItems = itemsLiveData.value
            val msg = currentItems?.message ?: "load failed"
            itemsLiveData.postValue(ListState.error(msg, itemsLiveData.value?.items))
        }
        // Runs after both success and failure, but not after an ignored stale response or a blank
        // session, which return early.
        loadingState.postValue(false)
    }

    /**
     * Each sort type maps to one numeric code; when covers all three enum values with no else.
     */
    private fun toSortCode(type: SearchContentResultSortType) = ExhaustiveUtil.exhaustive(
        when (type) {
            SearchContentResultSortType.NAME_A_TO_Z -> 3
            SearchContentResultSortType.MOST_RELEVANT -> 2
            SearchContentResultSortType.MOST_RECENTLY_ADDED -> 6
        }
    )

    // apply sorting & group headers/footers
    private fun buildSortedItems(rawItems: List<FileItem>?, loadingPlaceholder: Boolean?) {
        // Rows are tagged 0 for a header with text, 1 for a file or folder item, 2 for the footer
        // and 3 for the retention row.
        val items = rawItems ?: listOf()
        ZMLog.d(TAG2, "combine ${items.size} ${Thread.currentThread().name}")
        val finalList = mutableListOf<FileListAdapter.ListItems.Item>()
        ExhaustiveUtil.exhaustive(
            when (sortType.value) {
                SearchContentResultSortType.MOST_RELEVANT -> {
                    items.forEach {
                        finalList.add(FileListAdapter.ListItems.Item(1, null, it, false))
                    }
                }

                SearchContentResultSortType.NAME_A_TO_Z -> {
                    // build A-Z headers
                    val headerFlags = mutableMapOf<Char, Boolean>()
                    // The header map has only A to Z keys, so each letter header is added at most
                    // once.
                    for (ch in 'A'..'Z') headerFlags[ch] = false
                    items.forEach {
                        // Headers come from file names only; folders and names without an ASCII
                        // first letter get no header. For apple, Avocado, banana the rows are A,
                        // apple, Avocado, B, banana.
                        if (!it.isFolder && !it.name.isNullOrBlank() && it.name[0].isAsciiLetter()) {
                            val h = it.name[0].uppercaseChar()
                            if (headerFlags.containsKey(h) && headerFlags[h] == false) {
                                headerFlags[h] = true
                                finalList.add(FileListAdapter.ListItems.Item(0, h.toString(), null, false))
                            }
                        }
                        // Items keep the incoming order; headers are only inserted before the
                        // first file with each new letter.
                        finalList.add(FileListAdapter.ListItems.Item(1, null, it, false))
                    }
                }

                SearchContentResultSortType.MOST_RECENTLY_ADDED -> {
                    // Files get a header for each new year and month of their last share time in
                    // this session; folders get none.
                    val headers = mutableSetOf<String>()
                    items.forEach { item ->
                        if (item.isFolder) {
                            finalList.add(FileListAdapter.ListItems.Item(1, null, item, false))
                        } else {
                            // The file is read with !!, so a non-folder FileItem must always carry
                            // its file.
                            val header = formatMonthYear(item.file!!.getLastedShareTime(sessionIdFlow.value))
                            // A month seen before adds no second header, even when the items are
                            // not grouped by month.
                            if (!headers.contains(header)) {
                                headers.add(header)
                                finalList.add(FileListAdapter.ListItems.Item(0, header, null, false))
                            }
                            finalList.add(FileListAdapter.ListItems.Item(1, null, item, false))
                        }
                    }
                }
            }
        )

        // add footer item and, for timed chat sessions, an extra item
        if (finalList.size > 0) {
            // The footer and retention row are added only when there is at least one row, so an
            // empty list stays empty.
            finalList.add(FileListAdapter.ListItems.Item(2, null, null, loadingPlaceholder ?: false))
            // The retention row is added only when the session has a retention interval.
            val retentionInterval = ZmTimedChatHelper.getRetentionInterval(sessionIdFlow.value, messengerInst2)
            if (retentionInterval != null) {
                finalList.add(FileListAdapter.ListItems.Item(3, sessionIdFlow.value, null, false))
            }
        }
        // setValue must run on the main thread; it is called here from mediator source callbacks,
        // which run there.
        itemsLiveData.value = ListState.success(finalList)
    }

    private fun formatMonthYear(ts: Long): String {
        val loc = LocaleHelper.getLocale()
        // The pattern gives the year and the month number without zero padding, separated by a
        // dash.
        val sdf = SimpleDateFormat("yyyy-M", loc)
        return sdf.format(Date(ts))
    }

    // combine the two loading flags
    private fun updateEmptyOrLoading(loadingVal: Boolean?, loadingLiveData: Boolean?) {
        // A null flag counts as false, so the result is true if either flag is true.
        val combined = (loadingVal ?: false) || (loadingLiveData ?: false)
        emptyOrLoading.postValue(combined)
    }

    /**
     * Decides whether a file action in the current session keeps, refreshes or removes the cached
     * file.
     */
    private fun onFileActionStatus(
        actionType: Int,
        fileId: String
    ) {
        ZMLog.d(TAG2, "onIndicateFileActionStatus actionType $actionType fileId $fileId")
        val file = repository2.findFileByWebId(fileId)

        // An unknown file or action type 1 removes the entry at once.
        if (file == null || actionType == 1) {
            ZMLog.d(TAG2, "file is null or action is delete, we want to delete right away, actionType $actionType fileId $fileId")
            repository2.deleteContentFile(fileId)
        } else if (actionType == 2) {
            ZMLog.d(TAG2, "333onIndicateFileActionStatus actionType $actionType fileId $fileId")

            // The file is kept only if any of its share actions names the current session as
            // sharee.
            val isSharePointChannel = file.shareAction.any {
                StringUtil.isSameString(it.sharee, sessionIdFlow.value)
            }
            if (isSharePointChannel) {
                repository2.updateOrAddOrDeleteContentFile(fileId, sessionIdFlow.value, "onIndicateFileActionStatus 1", false)
                ZMLog.d(TAG2, "444onIndicateFileActionStatus actionType $actionType fileId $fileId")
            } else {
                repository2.deleteContentFile(fileId)
                ZMLog.d(TAG2, "555onIndicateFileActionStatus actionType $actionType fileId $fileId")
            }
        } else {
            // Any other action type refreshes the entry from the repository.
            repository2.updateOrAddOrDeleteContentFile(fileId, sessionIdFlow.value, "onIndicateFileActionStatus 2", false)
            ZMLog.d(TAG2, "666onIndicateFileActionStatus actionType $actionType fileId $fileId")
        }
    }


    // update filter params & reload
    fun setFilterParamsAndReload(filterParams: MMSearchFilterParams) {
        // Replaces the filters and always reloads from the first page.
        ZMLog.d(TAG2, filterParams.toString())
        filterParamsLiveData.value = filterParams
        loadListData("setFilterParamsAndReload", true)
    }


    // set the view mode
    fun setViewMode(p: Int) {
        // Only stores the mode; it affects the next resetState and setSessionId, not the rows
        // already loaded.
        viewMode = p
    }

    // The names MMSessionFilesFragment reads this view model by.

    fun loadFiles(reason: String, reset: Boolean) = loadListData(reason, reset)

    fun setFilterParams(filterParams: MMSearchFilterParams) = setFilterParamsAndReload(filterParams)

    /** Sorting by name applies to folders of a file-storage channel. */
    fun isSortByNameSupported(): Boolean = isSessionSelected()

    fun setSortType(type: SearchContentResultSortType) = changeSortType(type)

    fun setFolder(folder: ZmFolder) = setCurrentFolder(folder)

    fun setFileMode(mode: Int) = setViewMode(mode)

    /** Lists the files under that root folder; null lists the session's files without a folder. */
    fun setRootFolderId(folderId: String?) = continueToSearchCall(folderId)

    fun buildAuthenticatedUrl(url: String): String = resolveNodeUrl(url)

    fun onFileRemoved(webFileID: String) = removeWebFile(webFileID)

    val filterParams: LiveData<MMSearchFilterParams>
        get() = getFilterParamsLiveData()

    val storageType: LiveData<Int>
        get() = getSharePointStatus()

    val authLink: LiveData<String?>
        get() = getNodeUrlLiveData()

    val commonError: LiveData<MMFileStorageViewModel.Companion.CommonErrorType>
        get() = getErrorTypeData()

    val refreshing: LiveData<Boolean>
        get() = getEmptyOrLoadingLiveData()

    val files: LiveData<ListState>
        get() = getItemsLiveData()

    /** The files are listed, not searched, so there is no keyword. */
    val searchKeyword: String?
        get() = null

    /**
     * Removes both listeners before the base class clears, so no callback reaches this view model
     * afterwards.
     */
    override fun onCleared() {
        messengerInst2.messengerUIListenerMgr.removeListener(uiListener)
        messengerInst2.getEmbeddedFileIntegrationUICallback().removeListener(rootNodeListener)
        super.onCleared()
    }

}
