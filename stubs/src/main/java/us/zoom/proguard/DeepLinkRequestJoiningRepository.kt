package us.zoom.proguard

import com.belrozo.videobox.ptapp.IMProtos
import kotlinx.coroutines.flow.SharedFlow

/**
 * Stands in for the meeting SDK's DeepLinkRequestJoiningRepository (us.zoom.proguard, not served):
 * the requests to join the user's chats, as flows of added, updated, cancelled and removed
 * requests, listened for between init and release.
 */
interface DeepLinkRequestJoiningRepository {
    fun getAddedFlow(): SharedFlow<IMProtos.GroupCallBackInfo>

    fun getUpdatedFlow(): SharedFlow<IMProtos.GroupCallBackInfo>

    fun getCancelledFlow(): SharedFlow<IMProtos.GroupCallBackInfo>

    fun getRemovedFlow(): SharedFlow<IMProtos.GroupCallBackInfo>

    fun init()

    fun release()
}
