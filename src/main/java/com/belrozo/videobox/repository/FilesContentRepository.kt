/*
 * Keeps in-memory lists of folders and content files in step with the messenger's file content
 * manager and publishes each new list through holders supplied by initLiveData. Every change
 * copies the current list, edits the copy and then sets or posts it, so observers never see a list
 * altered in place. File changes all pass through updateOrAddOrDeleteContentFiles, which looks up
 * each web ID, filters it through isEligibleForErase, and then either drops the file or refreshes
 * it while requesting previews and an info sync. Folder changes are plain list edits keyed by
 * folder id.
 */
package com.belrozo.videobox.repository

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.belrozo.videobox.model.ZmFolder
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.view.mm.MMZoomFile
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.LocaleUtils
import us.zoom.proguard.MessengerInstance
import kotlinx.coroutines.flow.MutableStateFlow

class FilesContentRepository(private val zoomInstance: MessengerInstance) {

    companion object {
        private const val TAG = "FilesContentRepository"
    }

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if any method reads them
     * before initLiveData has run.
     */
    private lateinit var foldersLiveData: MutableLiveData<List<ZmFolder>>
    private lateinit var filesLiveData: MutableLiveData<List<MMZoomFile>>
    private lateinit var eraseTimeLiveData: MutableStateFlow<Long>

    // Binds the holders this repository reads from and publishes to; must be called before any other method.
    fun initLiveData(
        foldersLiveData: MutableLiveData<List<ZmFolder>>,
        filesLiveData: MutableLiveData<List<MMZoomFile>>,
        _eraseTimeLiveData: MutableStateFlow<Long>
    ) {
        this.foldersLiveData = foldersLiveData
        this.filesLiveData = filesLiveData
        this.eraseTimeLiveData = _eraseTimeLiveData
    }

    /**
     * Returns null when the content manager is absent or has no file for the ID, and the update
     * path treats null as a deletion.
     */
    fun findFileByWebId(fileId: String): MMZoomFile? {
        val mgr = zoomInstance.zoomFileContentMgr ?: return null
        val fileData = mgr.getFileWithWebFileID(fileId) ?: return null
        return MMZoomFile.initWithZoomFile(fileData, mgr, zoomInstance)
    }

    /**
     * Returns true only when all of these hold: the file is not pending deletion, its latest share
     * time for myJid is positive and strictly later than the erase time, and its type is not 6.
     * For example, with an erase time of 1000, a file shared at 1001 passes and one shared at 1000
     * does not.
     */
    private fun isEligibleForErase(file: MMZoomFile, myJid: String): Boolean {
        if (file.isDeletePending) {
            return false
        }
        val shareTime = file.getLastedShareTime(myJid)
        if (shareTime <= 0) {
            return false
        }

        if (shareTime <= eraseTimeLiveData.value) {
            return false
        }
        if (file.fileType == 6) {
            return false
        }
        return true
    }

    /**
     * Nothing is posted when no folder has this id. A match is moved to the front under the new
     * name, and because the change goes through postValue, observers see it asynchronously.
     */
    fun renameFolder(name: String, id: String) {
        ZMLog.d(TAG, "rename a folder $name")
        val folderList = ArrayList<ZmFolder>().also {
            it.addAll(foldersLiveData.value ?: emptyList())
        }
        // Every entry with this id is removed, so duplicates collapse into the single entry added
        // at index 0.
        if (folderList.removeAll { it.id == id }) {
            folderList.add(0, ZmFolder(id, name))
            foldersLiveData.postValue(folderList)
        }
    }

    /**
     * The call is skipped if either ID is empty. The reason is used only for logging.
     */
    fun updateOrAddOrDeleteContentFile(
        webFileID: String,
        sessionId: String,
        reason: String,
        needSort: Boolean = false
    ) {
        if (webFileID.isEmpty() || sessionId.isEmpty()) {
            return
        }
        ZMLog.d(TAG, "updateOrAddOrDeleteContentFile $reason")
        updateOrAddOrDeleteContentFiles(
            arrayListOf(webFileID),
            sessionId,
            needSort,
            false
        )
    }

    /**
     * Sends every listed file back through the update path, so files whose share time is now at or
     * below the erase time, or that can no longer be found, are dropped.
     */
    fun checkAllItemsForEraseTime(sessionId: String) {
        ZMLog.d(TAG, "checkAllItemsForEraseTime")
        val list = filesLiveData.value?.map { it.webID } ?: emptyList()
        ZMLog.d(TAG, "debug size is ${list.size}")
        updateOrAddOrDeleteContentFiles(
            list,
            sessionId,
            needSort = false,
            markFromNotification = false
        )
    }

    fun updateOrAddOrDeleteContentFiles(
        webIds: List<String>,
        sessionId: String,
        needSort: Boolean = false,
        markFromNotification: Boolean = false
    ) {
        if (sessionId.isEmpty()) {
            return
        }

        val deleteFileWebIds = arrayListOf<String>()
        val updateFiles = arrayListOf<MMZoomFile>()
        webIds.forEach { id ->
            val file = findFileByWebId(id)
            // Files that are missing or fail the eligibility check are removed from the list
            // rather than refreshed.
            if (file == null || !isEligibleForErase(file, sessionId)) {
                deleteFileWebIds.add(id)
            } else if (markFromNotification && file.fileStorageSource == 0 &&
                file.fileType == 7
            ) {
                // For notification-driven calls, files with storage source 0 and type 7 are
                // dropped even when they pass the eligibility check.
                deleteFileWebIds.add(id)
            } else {
                updateFiles.add(file)
            }
        }

        val composedList = ArrayList<MMZoomFile>().also {
            it.addAll(filesLiveData.value ?: emptyList())
        }

        // Removes every entry with a matching web ID, including duplicates.
        deleteFileWebIds.forEach { toBeDeletedItem ->
            composedList.removeAll { it.webID == toBeDeletedItem }
        }

        updateFiles.forEach { file ->
            val zoomFileContentMgr = zoomInstance.zoomFileContentMgr

            // Types 1 and 4 request an image preview download only when no preview path exists
            // yet.
            when (file.fileType) {
                1, 4 -> {
                    val previewImagePath = file.picturePreviewPath
                    if (previewImagePath.isNullOrEmpty()) {
                        zoomFileContentMgr?.downloadImgPreview(file.webID)
                    }
                }
            }
            if (file.isPlayableVideo) {
                val videoPreview = file.attachmentPreviewPath
                if (videoPreview.isNullOrEmpty()) {
                    zoomFileContentMgr?.downloadPreviewAttachment(file.webID)
                }
            }
            // An info sync is requested for each kept file, whether or not a preview was
            // requested.
            zoomFileContentMgr?.syncFileInfoByFileID(file.webID)
            // An existing entry is replaced at its current position, while an unseen file is
            // appended to the end.
            val oldFile = composedList.firstOrNull { it.webID == file.webID }
            if (oldFile == null) {
                composedList.add(file)
            } else {
                for (ptr in composedList.indices) {
                    if (composedList[ptr].webID == file.webID) {
                        composedList[ptr] = file
                        break
                    }
                }
            }
        }
        // Sorting by file name happens only on request. Without it, the list keeps its existing
        // order with new files at the end.
        if (needSort && composedList.size > 1) {
            composedList.sortWith(FileNameComparator())
        }
        // This uses setValue, unlike the other methods, which post. LiveData requires setValue to
        // be called on the main thread, so callers must run there.
        filesLiveData.value = composedList
    }

    fun addFolder(name: String, id: String) {
        ZMLog.d(TAG, "adding a folder $name")
        val folderList = ArrayList<ZmFolder>().also {
            it.addAll(foldersLiveData.value ?: emptyList())
        }
        // The new folder goes first, and no check is made for an existing folder with the same id.
        folderList.add(0, ZmFolder(id, name))
        foldersLiveData.postValue(folderList)
    }

    /**
     * Search result folders are appended after the current ones, in response order, with no check
     * for duplicates.
     */
    fun addFolderList(list: List<IMProtos.FileFilterSearchResult>) {
        ZMLog.d(TAG, "adding folder list size  ${list.size}")
        val tempFolderList = list.map {
            ZmFolder(it.folderId, it.folderName)
        }
        val folderList = ArrayList<ZmFolder>().also {
            it.addAll(foldersLiveData.value ?: emptyList())
        }
        folderList.addAll(tempFolderList)
        foldersLiveData.postValue(folderList)
    }

    /**
     * totalSize is only logged. The file IDs in searchResultList are what drive the update.
     */
    fun addFileList(
        response: IMProtos.FileFilterSearchResults,
        sessionId: String,
        markFromNotification: Boolean
    ) {
        ZMLog.d(
            TAG,
            "adding file list totalSize  ${response.totalSize}"
        )

        val webIdList = response.searchResultList.map {
            it.fileId
        }

        ZMLog.d(
            TAG,
            "response ${response.totalSize} ${response.searchResultList.size}"
        )

        updateOrAddOrDeleteContentFiles(
            webIdList,
            sessionId,
            needSort = false,
            markFromNotification = markFromNotification
        )
    }

    /**
     * Nothing is posted if no file has this web ID.
     */
    fun deleteContentFile(fileId: String) {
        if (fileId.isEmpty()) {
            return
        }
        val list = ArrayList<MMZoomFile>().also {
            it.addAll(filesLiveData.value ?: emptyList())
        }
        if (list.removeAll { it.webID == fileId }) {
            filesLiveData.postValue(list)
        }
    }

    fun deleteContentFolder(fileId: String) {
        if (fileId.isEmpty()) {
            return
        }
        val list = ArrayList<ZmFolder>().also {
            it.addAll(foldersLiveData.value ?: emptyList())
        }
        if (list.removeAll { it.id == fileId }) {
            foldersLiveData.postValue(list)
        }
    }

    /**
     * Returns an empty list for a blank jid. Otherwise it returns the web IDs of matching owners
     * in the current list order.
     */
    fun getWebIdsByOwnerJid(jid: String): List<String> {
        if (jid.isBlank()) {
            return emptyList()
        }

        val filesList = ArrayList<MMZoomFile>().also {
            it.addAll(filesLiveData.value ?: emptyList())
        }
        if (filesList.isEmpty()) {
            return emptyList()
        }

        return filesList
            .filter { TextUtils.equals(it.ownerJid, jid) }
            .map { it.webID }
    }

    /**
     * Compares names case-insensitively by lowercasing them with the default locale. compareValues
     * places files with a null name before all named files.
     */
    class FileNameComparator : Comparator<MMZoomFile> {
        override fun compare(lhs: MMZoomFile, rhs: MMZoomFile): Int {
            return compareValues(
                lhs.fileName?.lowercase(LocaleUtils.getLocalDefault()),
                rhs.fileName?.lowercase(LocaleUtils.getLocalDefault())
            )
        }
    }
}
