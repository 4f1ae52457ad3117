/*
 * Tracks a chat session's file-storage state for the UI: the session id in a StateFlow, the root
 * folder, a loading flag, an error type and an optional authentication link.
 * checkSharePointChannelThenUpdateNode uses the current session id to decide whether root
 * information is needed. If it is, getRootNodeInfoHelper tries the repository cache and then the
 * network; otherwise an empty root folder is posted. Server answers pass through
 * processSharepointResponse, which turns the return code and oauth link into errorTypeLiveData and
 * nodeUrlLiveData. An auth listener is added in init and removed in onCleared. setSessionId must
 * run before the check, because the flow starts as "".
 */
package com.belrozo.videobox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrozo.videobox.model.ZmFolder
import com.belrozo.videobox.ptapp.EmbeddedFileIntegrationUICallback
import com.belrozo.videobox.ptapp.PTAppProtos
import com.belrozo.videobox.repository.EmbeddedFileIntegrationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.MessengerInstance
import us.zoom.proguard.SharePointChecker

/**
 * Open so screens can extend it; subclasses reach the shared state through the protected
 * properties.
 */
open class MMFileStorageViewModel(
    private val inst: MessengerInstance,
) : ViewModel() {
    companion object {
        private const val TAG = "MMFileStorageViewModel"

        /**
         * Maps numeric result codes from the file-integration layer to named cases; NO_ERROR is 0.
         */
        enum class CommonErrorType(val errorCode: Int) {
            NO_NETWORK(-50),
            DELETE_ERROR(-25),
            NO_ERROR(0),
            UNKNOWN_ERROR(-1),
            NO_PERMISSION(4011),
            APP_DISABLED_BY_ADMIN(4038),
            APP_DISABLED_BY_ZOOM(4039),
            APP_NOT_FOUND(4041),
            RESOURCE_NOT_EXIST(4044),
            RESOURCE_CONFLICTS(4091),
            SYSTEM_BUSY(10011),
            FILE_INTEGRATION_ERROR_NEED_OAUTH(40300),
            FILE_INTEGRATION_ERROR_FILE_NOT_FOUND(30003),
            FILE_INTEGRATION_ERROR_NAME_EXISTED(30004),
            FILE_INTEGRATION_ERROR_RESOURCE_NOT_READY(30005),
            FILE_INTEGRATION_ERROR_FILE_IS_OPENING(30006);

            companion object {
                /**
                 * Linear search over all cases, with unmatched codes falling back to
                 * UNKNOWN_ERROR: 4044 gives RESOURCE_NOT_EXIST, while 12345 gives UNKNOWN_ERROR.
                 */
                fun fromErrorCode(errorCode: Int): CommonErrorType {
                    return values().firstOrNull { it.errorCode == errorCode } ?: UNKNOWN_ERROR
                }
            }
        }
    }

    val repository = EmbeddedFileIntegrationRepository()
    private val fileStorageChecker = SharePointChecker()
    /**
     * The JvmName annotations rename the generated getters so they do not clash on the JVM with
     * explicit functions such as getSessionIdFlow, getRootFolderLiveData and getLoadingLiveData.
     */
    @get:JvmName("sessionIdFlowState") protected val sessionIdFlow: MutableStateFlow<String> = MutableStateFlow("")
    @get:JvmName("rootFolderState") protected val rootFolderLiveData = MutableLiveData<ZmFolder>()


    /**
     *  related LiveData, UI drive
     */
    private val errorTypeLiveData: MutableLiveData<CommonErrorType> =
        MutableLiveData<CommonErrorType>().apply { value = CommonErrorType.NO_ERROR }
    private val nodeUrlLiveData = MutableLiveData<String?>()

    @get:JvmName("loadingState") protected val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Starts at 0 and is overwritten in init with repository.getCurrentFileStorageType.
     */
    private val sharePointStatusLiveData = MutableLiveData<Int>().apply { value = 0 }

    fun getSharePointStatus(): LiveData<Int> = sharePointStatusLiveData

    fun getErrorTypeData(): LiveData<CommonErrorType> = errorTypeLiveData

    /**
     * Returns the same object as getErrorTypeData, but typed as mutable so callers can set it.
     */
    fun getErrorType(): MutableLiveData<CommonErrorType> = errorTypeLiveData

    fun getRootFolderLiveData(): LiveData<ZmFolder> = rootFolderLiveData

    fun getNodeUrlLiveData(): LiveData<String?> = nodeUrlLiveData

    fun getRootFolder(): MutableLiveData<ZmFolder> = rootFolderLiveData
    fun getNodeUrl(): MutableLiveData<String?> = nodeUrlLiveData

    /** The folder shown, as the session-files screens read it. */
    @get:JvmName("rootFolderValue")
    val rootFolder: MutableLiveData<ZmFolder>
        get() = rootFolderLiveData

    /** The link that authenticates the user with the file storage, or null when none is needed. */
    @get:JvmName("rootNodeUrlValue")
    protected val rootNodeUrl: LiveData<String?>
        get() = nodeUrlLiveData

    /**
     * Protected, mutable access to the error state for subclasses; it is the same object returned
     * by getErrorType.
     */
    @get:JvmName("errorTypeValue")
    protected val errorTypeData: MutableLiveData<CommonErrorType>
        get() = errorTypeLiveData


    fun getSessionIdFlow(): MutableStateFlow<String> = sessionIdFlow

    fun getLoadingLiveData(): LiveData<Boolean> = loadingLiveData

    /**
     * A null or blank id returns false without consulting fileStorageChecker.
     */
    fun isSharePointChannel(sessionId: String?): Boolean {
        if (sessionId.isNullOrBlank()) return false
        return fileStorageChecker.isSharePointChannel(sessionId, inst)
    }

    open fun setSessionId(sessionId: String) {
        sessionIdFlow.value = sessionId
    }

    suspend fun checkSharePointChannelThenUpdateNode() {
        // Reads the flow's current value, so calling before setSessionId sees "" and takes the
        // empty-root branch.
        val isSharePoint = isSharePointChannel(sessionIdFlow.value)
        if (isSharePoint) {
            ZMLog.d(TAG, "checkIsSharePointChannelThenUpdateNode return true, is 3rdFileStorage")
            getRootNodeInfoHelper()
        } else {
            ZMLog.d(
                TAG,
                "checkIsSharePointChannelThenUpdateNode return false, not sharepoint, can skip root info and start search"
            )
            // A folder with nodeId "" and isRoot true serves as the fallback root wherever no real
            // root id is available.
            rootFolderLiveData.postValue(ZmFolder(nodeId = "", isRoot = true))
        }
    }

    private suspend fun getRootNodeInfoHelper() {
        loadingLiveData.postValue(true)
        // A cache hit posts the root and clears loading, then returns early without a network
        // request.
        repository.getRootNodeInfoFromCache(sessionIdFlow.value, inst).let {
            if (it != null) {
                ZMLog.d(TAG, "MMFileStorageViewModel we have successful cache data ${it.rootNodeId}")
                rootFolderLiveData.postValue(ZmFolder(nodeId = it.rootNodeId))
                loadingLiveData.postValue(false)
                return
            } else {
                ZMLog.d(TAG, "getRootNodeInfoFromCache no result, trying network")
                try {
                    val resp =
                        repository.getRootNodeInfoFromNetwork(sessionIdFlow.value, inst)
                    // The response is processed before the root folder is posted, so the error and
                    // link state are updated first. Passing isCreate false means success also
                    // requires a non-blank rootNodeId.
                    processSharepointResponse(
                        resp.baseResult.reqId,
                        resp.baseResult.retCode.toInt(),
                        resp.baseResult.errorMessage,
                        resp.baseResult.oauthLink,
                        resp.rootNodeInfo.rootNodeId,
                        false
                    )
                    ZMLog.d(
                        TAG,
                        "getRootNodeInfoFromNetwork resp.baseResult.retCode is ${resp.baseResult.retCode}"
                    )
                    // retCode is a Long, so it is matched against 0L; any non-zero code gives the
                    // empty root.
                    when (resp.baseResult.retCode) {
                        0L -> {
                            rootFolderLiveData.postValue(ZmFolder(nodeId = resp.rootNodeInfo.rootNodeId))
                        }

                        else -> {
                            rootFolderLiveData.postValue(ZmFolder(nodeId = "", isRoot = true))
                        }
                    }

                } catch (e: Exception) {
                    // Any exception from the network call falls back to the empty root. Both paths
                    // then reach the loading reset below.
                    ZMLog.e(TAG, "MMFileStorageViewModel $e")
                    rootFolderLiveData.postValue(ZmFolder(nodeId = "", isRoot = true))
                }
                loadingLiveData.postValue(false)
            }
        }
    }


    fun processSharepointResponse(
        reqId: String,
        errorType: Int,
        errMsg: String?,
        oauthLink: String?,
        nodeId: String?,
        isCreate: Boolean = false,
    ) {
        ZMLog.d(TAG, "$reqId processSharepointResponse $errorType errMsg: $errMsg")
        // Success needs code 0 and no oauth link. For example, code 0 with a blank link and nodeId
        // "abc" posts NO_ERROR and a null URL. Code 0 with nodeId "" and isCreate false posts
        // UNKNOWN_ERROR and leaves the URL unchanged.
        if (errorType == 0 && oauthLink.isNullOrBlank()) {
            if (isCreate || !nodeId.isNullOrBlank()) {
                nodeUrlLiveData.postValue(null)
                errorTypeLiveData.postValue(CommonErrorType.NO_ERROR)
                return
            }
            ZMLog.d(TAG, "$reqId nodeId null/empty")
            errorTypeLiveData.postValue(CommonErrorType.UNKNOWN_ERROR)
            return
        }
        // error type is not 0 or oauthLink is not null/blank
        if (oauthLink.isNullOrBlank()) {
            nodeUrlLiveData.postValue(null)
        } else {
            // A non-blank link is resolved through the repository before it is exposed to the UI.
            nodeUrlLiveData.postValue(resolveNodeUrl(oauthLink))
        }
        // Any other code is mapped by fromErrorCode, so 40300 becomes
        // FILE_INTEGRATION_ERROR_NEED_OAUTH.
        errorTypeLiveData.postValue(CommonErrorType.fromErrorCode(errorType))
    }

    /** The answer to a file request (no request here carries a node id, so none is needed to succeed). */
    fun processFileStorageResponse(reqId: String, errorType: Int, errMsg: String?, oauthLink: String?, isDelete: Boolean = false) =
        processSharepointResponse(reqId, errorType, errMsg, oauthLink, null, true)

    /**
     * A blank input returns "" without calling the repository, and a null from getCorrectLink also
     * becomes "".
     */
    fun resolveNodeUrl(relativeUrl: String): String {
        return if (relativeUrl.isBlank()) ""
        else repository.getCorrectLink(
            relativeUrl,
            inst = inst
        ).orEmpty()
    }

    /**
     *  set listener
     */
    private val authListener =
        object : EmbeddedFileIntegrationUICallback.SimpleEmbeddedFileIntegrationUICallbackListener() {
            // Only a result of true clears the link; a null or false result leaves the current
            // link in place.
            override fun onAuthResult(result: PTAppProtos.FileStorageAuthResult?) {
                result?.let {
                    if (it.result == true) {
                        nodeUrlLiveData.postValue(null)
                    }
                }
            }
        }

    init {
        inst.getEmbeddedFileIntegrationUICallback().addListener(authListener)
        // Assigned with value rather than postValue, so the status is set synchronously while the
        // view model is constructed.
        sharePointStatusLiveData.value = repository.getCurrentFileStorageType(inst)
    }

    override fun onCleared() {
        // Removing the listener stops the callback from keeping a reference to this cleared view
        // model.
        inst.getEmbeddedFileIntegrationUICallback().removeListener(authListener)
        super.onCleared()
    }
}
