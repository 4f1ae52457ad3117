/*
 * Wraps a messenger instance's embedded file-integration manager so callers can look up links,
 * storage type and cached root-node info directly, and can await network results as suspending
 * calls. Each suspending call checks its input, asks the manager to start a request that hands
 * back a request id, registers a listener on the instance's UI callback, and suspends. The
 * listener resumes the caller only when a result carries that same id, unregistering itself first.
 * Cancelling the caller also removes the listener. Bad input, a missing manager or a null or blank
 * request id resume the caller with an exception before any listener is added.
 */
package com.belrozo.videobox.repository

import com.belrozo.videobox.ptapp.EmbeddedFileIntegrationUICallback
import com.belrozo.videobox.ptapp.PTAppProtos
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.MessengerInstance

class EmbeddedFileIntegrationRepository {
    companion object {
        const val DEFAULT_CODE = 0
        /**
         * Log tag, used only when a deleteFile call is cancelled.
         */
        private const val TAG = "EmbeddedFileIntegrationRepository"
    }

    /**
     * Passes relativeUrl straight to the manager and returns its answer; returns null when the
     * instance has no manager.
     */
    fun getCorrectLink(relativeUrl: String, inst: MessengerInstance): String? {
        val embeddedFileIntegrationMgr =
            inst.embeddedFileIntegrationMgr ?: return null
        return embeddedFileIntegrationMgr.getCorrectLink(relativeUrl)
    }

    /**
     * Falls back to 0 when the instance has no manager.
     */
    fun getCurrentFileStorageType(inst: MessengerInstance): Int {
        val mgr = inst.embeddedFileIntegrationMgr ?: return 0
        return mgr.currentFileStorageType()
    }

    /**
     * Fails with "mgr null" when there is no manager and with "request failed" when the manager
     * returns a null or blank request id; otherwise suspends until a matching result arrives.
     */
    suspend fun getFileStorageSupportedTypes(
        inst: MessengerInstance
    ): PTAppProtos.FileStorageSupportedTypeResult =
        suspendCancellableCoroutine { cont ->

            val mgr = inst.embeddedFileIntegrationMgr
            if (mgr == null) {
                cont.resumeWithException(Exception("mgr null"))
                return@suspendCancellableCoroutine
            }

            // The value read here is taken as the id of the request just issued and is later
            // compared with each result's base reqId.
            val reqId = mgr.fileStorageSupportedTypes

            if (reqId.isNullOrBlank()) {
                cont.resumeWithException(Exception("request failed"))
                return@suspendCancellableCoroutine
            }

            // The listener is registered only after the request id is known, because matching
            // depends on that id.
            val listener = SupportedTypesListener(reqId, inst, cont)
            inst.embeddedFileIntegrationUICallback.addListener(listener)

            // Cancellation drops the listener so that it stops receiving callbacks and no longer
            // holds the finished continuation.
            cont.invokeOnCancellation {
                inst.embeddedFileIntegrationUICallback.removeListener(listener)
            }
        }

    // Resumes the continuation once the result for the matching request id arrives.
    class SupportedTypesListener(
        private val reqId: String?,
        private val inst: MessengerInstance,
        private val continuation: CancellableContinuation<PTAppProtos.FileStorageSupportedTypeResult>
    ) : EmbeddedFileIntegrationUICallback.SimpleEmbeddedFileIntegrationUICallbackListener() {
        /**
         * A null result, or one whose reqId differs, is ignored and the listener stays registered.
         * For example, with calls waiting on ids "a" and "b", a result for "b" reaches both
         * listeners but resumes only the second.
         */
        override fun onFileStorageSupportedTypeResult(result: PTAppProtos.FileStorageSupportedTypeResult?) {
            result?.let {
                if(result.baseResult.reqId == reqId) {
                    inst.embeddedFileIntegrationUICallback.removeListener(this)
                    continuation.resume(result)
                }
            }
        }
    }

    /**
     * The sessionId check runs before the manager lookup, so an empty sessionId fails with
     * "invalid/empty sessionId" even when the manager is also missing.
     */
    suspend fun getRootNodeInfoFromNetwork(
        sessionId: String,
        inst: MessengerInstance,
    ): PTAppProtos.FileStorageGetRootNodeInfoResult =
        suspendCancellableCoroutine { cont ->

            if (sessionId.isEmpty()) {
                cont.resumeWithException(Exception("invalid/empty sessionId"))
                return@suspendCancellableCoroutine
            }

            val mgr = inst.embeddedFileIntegrationMgr
            if (mgr == null) {
                cont.resumeWithException(Exception("mgr null"))
                return@suspendCancellableCoroutine
            }

            val reqId = mgr.getRootNodeInfo(sessionId)

            if (reqId.isNullOrBlank()) {
                cont.resumeWithException(Exception("request failed"))
                return@suspendCancellableCoroutine
            }

            val listener = RootNodeInfoListener(reqId, inst, cont)
            inst.embeddedFileIntegrationUICallback.addListener(listener)

            // Removes the listener if the caller is cancelled before a matching result arrives.
            cont.invokeOnCancellation {
                inst.embeddedFileIntegrationUICallback.removeListener(listener)
            }
        }

    /**
     * imChannelId is rejected only when empty, while nodeId is rejected when blank. So nodeId "  "
     * fails here, but imChannelId "  " is passed on to the manager.
     */
    suspend fun deleteFile(
        imChannelId: String,
        nodeId: String,
        inst: MessengerInstance,
    ): PTAppProtos.FileStorageBaseResult =
        suspendCancellableCoroutine { cont ->

            if (imChannelId.isEmpty() || nodeId.isBlank()) {
                cont.resumeWithException(Exception("invalid deleteFile input"))
                return@suspendCancellableCoroutine
            }

            val mgr = inst.embeddedFileIntegrationMgr
            if (mgr == null) {
                cont.resumeWithException(Exception("mgr null"))
                return@suspendCancellableCoroutine
            }

            // Both ids are packed into one protobuf parameter for the manager's deleteFile
            // request.
            val param = PTAppProtos.FileStorageDeleteFileParam.newBuilder()
                .setImChannelId(imChannelId)
                .setNodeId(nodeId)
                .build()

            val reqId = mgr.deleteFile(param)

            if (reqId.isNullOrBlank()) {
                cont.resumeWithException(Exception("deleteFile request failed"))
                return@suspendCancellableCoroutine
            }

            val listener = DeleteFileListener(reqId, inst, cont)
            inst.embeddedFileIntegrationUICallback.addListener(listener)

            // Cancellation is logged as an error before the listener is removed.
            cont.invokeOnCancellation {
                ZMLog.e(TAG, "deleteFile EXCEPTION invokeOnCancellation")
                inst.embeddedFileIntegrationUICallback.removeListener(listener)
            }
        }

    /**
     * sourceImChannelId is checked for emptiness, while nodeId and targetImChannelId are checked
     * for blankness. All three must pass before the manager is looked up.
     */
    suspend fun getShareInfo(
        sourceImChannelId: String,
        nodeId: String,
        targetImChannelId: String,
        inst: MessengerInstance,
    ): PTAppProtos.FileStorageGetShareInfoResult =
        suspendCancellableCoroutine { cont ->

            if (
                sourceImChannelId.isEmpty() ||
                nodeId.isBlank() ||
                targetImChannelId.isBlank()
            ) {
                cont.resumeWithException(Exception("invalid getShareInfo input"))
                return@suspendCancellableCoroutine
            }

            val mgr = inst.embeddedFileIntegrationMgr
            if (mgr == null) {
                cont.resumeWithException(Exception("mgr null"))
                return@suspendCancellableCoroutine
            }

            // The three ids travel to the manager in a single protobuf parameter, and the returned
            // request id ties the later callback to this call.
            val param = PTAppProtos.FileStorageGetShareInfoParam.newBuilder()
                .setSourceImChannelId(sourceImChannelId)
                .setNodeId(nodeId)
                .setTargetImChannelId(targetImChannelId)
                .build()

            val reqId = mgr.getShareInfo(param)

            if (reqId.isNullOrBlank()) {
                cont.resumeWithException(Exception("request failed"))
                return@suspendCancellableCoroutine
            }

            val listener = ShareInfoListener(reqId, inst, cont)
            inst.embeddedFileIntegrationUICallback.addListener(listener)

            cont.invokeOnCancellation {
                inst.embeddedFileIntegrationUICallback.removeListener(listener)
            }
        }

    /**
     * Reads from the manager's cache without any request or suspension. It returns null for an
     * empty sessionId or a missing manager, and otherwise whatever the cache holds, which may also
     * be null.
     */
    fun getRootNodeInfoFromCache(sessionId: String, inst: MessengerInstance): PTAppProtos.FileStorageRootNodeInfo? {
        if (sessionId.isEmpty()) return null
        val mgr = inst.embeddedFileIntegrationMgr ?: return null
        return mgr.getRootNodeInfoFromCache(sessionId)
    }

    /**
     * Matches on result.reqId directly, because the delete callback delivers a base result itself
     * rather than one nested under baseResult.
     */
    class DeleteFileListener(
        private val reqId: String?,
        private val inst: MessengerInstance,
        private val continuation: CancellableContinuation<PTAppProtos.FileStorageBaseResult>
    ) : EmbeddedFileIntegrationUICallback.SimpleEmbeddedFileIntegrationUICallbackListener() {
        override fun onFileStorageDeleteFileResult(result: PTAppProtos.FileStorageBaseResult?) {
            result?.let {
                if (result.reqId == reqId) {
                    inst.embeddedFileIntegrationUICallback.removeListener(this)
                    continuation.resume(result)
                }
            }
        }
    }

    /**
     * Resumes the share-info call when a result whose base reqId equals this listener's id
     * arrives.
     */
    class ShareInfoListener(
        private val reqId: String?,
        private val inst: MessengerInstance,
        private val continuation: CancellableContinuation<PTAppProtos.FileStorageGetShareInfoResult>
    ) : EmbeddedFileIntegrationUICallback.SimpleEmbeddedFileIntegrationUICallbackListener() {
        override fun onGetShareInfo(result: PTAppProtos.FileStorageGetShareInfoResult?) {
            result?.let {
                if (result.baseResult.reqId == reqId) {
                    inst.embeddedFileIntegrationUICallback.removeListener(this)
                    continuation.resume(result)
                }
            }
        }
    }

    class RootNodeInfoListener(
        private val reqId: String?,
        private val inst: MessengerInstance,
        private val continuation: CancellableContinuation<PTAppProtos.FileStorageGetRootNodeInfoResult>
    ) : EmbeddedFileIntegrationUICallback.SimpleEmbeddedFileIntegrationUICallbackListener() {
        /**
         * Every callback is logged, including null results and ones meant for other requests,
         * before the id is compared. This shows which ids were seen when a call never resumes.
         */
        override fun onGetRootNodeInfo(result: PTAppProtos.FileStorageGetRootNodeInfoResult?) {
            val baseResult = result?.baseResult
            ZMLog.d("onGetRootNodeInfo", "onGetRootNodeInfo $reqId ${baseResult?.reqId} ${baseResult?.retCode} ${baseResult?.errorMessage}")
            result?.let {
                if (result.baseResult.reqId == reqId) {
                    ZMLog.d("onGetRootNodeInfo", "onGetRootNodeInfo success")
                    inst.embeddedFileIntegrationUICallback.removeListener(this)
                    continuation.resume(result)
                }
            }
        }
    }

}
