/*
 * Turns join-request callbacks from a DeepLinkV2ManagerUI listener into four shared flows (added,
 * updated, cancelled, removed) that consumers collect. init registers the messenger's notify
 * handler and a listener that routes each callback by its type code. Each matching event is
 * emitted in its own coroutine on the main dispatcher. Request times from added notifications are
 * kept by message id, so later updates report the original time. release unregisters the listener
 * and cancels pending emissions.
 */
package com.belrozo.videobox.deeplink

import com.belrozo.videobox.ptapp.DeepLinkV2ManagerUI
import com.belrozo.videobox.ptapp.IMProtos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import us.zoom.proguard.DeepLinkRequestJoiningRepository
import us.zoom.proguard.MessengerInstance

class DeepLinkRequestJoiningRepositoryImpl(inst: MessengerInstance) : DeepLinkRequestJoiningRepository {

    private val instance = inst

    private var listener: DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener? = null

    /**
     * These flows have no replay and no buffer. An emission made while nothing collects is
     * dropped, and emit suspends until every current subscriber takes the value.
     */
    private val addedFlow = MutableSharedFlow<IMProtos.GroupCallBackInfo>()
    private val updatedFlow = MutableSharedFlow<IMProtos.GroupCallBackInfo>()
    private val cancelledFlow =
        MutableSharedFlow<IMProtos.GroupCallBackInfo>()
    private val removedFlow = MutableSharedFlow<IMProtos.GroupCallBackInfo>()

    // Request time by message id, remembered when a request is added
    private val requestTimes = ConcurrentHashMap<String, Long>()

    /**
     * SupervisorJob keeps one failed emission from cancelling the others, and Dispatchers.Main
     * delivers values to collectors on the main thread.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun getUpdatedFlow(): SharedFlow<IMProtos.GroupCallBackInfo> {
        return updatedFlow
    }

    override fun getRemovedFlow(): SharedFlow<IMProtos.GroupCallBackInfo> {
        return removedFlow
    }

    override fun getAddedFlow(): SharedFlow<IMProtos.GroupCallBackInfo> {
        return addedFlow
    }

    override fun getCancelledFlow(): SharedFlow<IMProtos.GroupCallBackInfo> {
        return cancelledFlow
    }

    override fun init(){
        instance.getZoomMessenger()?.deepLinkManager?.setNotifyRequestHandler()
        listener = object : DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener {
            override fun Notify_JoinRequest(infoList: IMProtos.GroupCallBackInfo?, type: Int) {

                // A null info list is ignored without any emission.
                infoList ?: return

                // 15: added, 16: updated, 17: cancelled, 18: removed
                when (type) {
                    // Type codes other than the four handled here fall through with no emission.
                    15 -> {
                        // The time is stored before launching, so an Update_JoinRequest that
                        // arrives before this emission runs still finds the original time.
                        requestTimes[infoList.msgID] = infoList.tm
                        // Emitting inside launch lets the callback return without waiting for slow
                        // subscribers.
                        scope.launch {
                            addedFlow.emit(infoList)
                        }
                    }

                    16 -> {
                        scope.launch {
                            updatedFlow.emit(infoList)
                        }
                    }

                    17 -> {
                        scope.launch {
                            cancelledFlow.emit(infoList)
                        }
                    }

                    18 -> {
                        scope.launch {
                            removedFlow.emit(infoList)
                        }
                    }
                }

            }

            override fun Update_JoinRequest(
                sessionId: String?,
                groupID: String?,
                msgId: String?,
                tm: Long,
                tmServerSide: Long,
                isGroup: Boolean,
                isPrivate: Boolean,
                type: Int,
                actionOwnerJid: String?,
                actionOwnerName: String?,
                prevMessageTime: Int
            ) {
                // Any missing group id, message id or owner drops the update. The protobuf builder
                // setters below do not accept null values.
                groupID ?: return
                msgId ?: return
                actionOwnerJid ?: return
                actionOwnerName ?: return

                // For example, if the added event had tm 1000 and this update carries tm 2000, the
                // built info uses 1000. An unknown msgId falls back to 2000.
                val actualRequestTime = requestTimes[msgId] ?: tm

                val info = IMProtos.GroupCallBackInfo.newBuilder()
                    .setGroupID(groupID)
                    .setMsgID(msgId)
                    .setActionOwner(
                        IMProtos.BuddyUserInfo.newBuilder()
                            .setJid(actionOwnerJid)
                            .setDisplayName(actionOwnerName)
                            .build()
                    ).setTm(actualRequestTime)
                    .setTmServerside(tmServerSide)
                    .setPrevMsgtime(prevMessageTime.toLong())
                    .build()
                // This path forwards only the updated and cancelled codes. Info built for any
                // other code is discarded.
                when (type) {
                    16 -> {
                        scope.launch {
                            updatedFlow.emit(info)
                        }
                    }

                    17 -> {
                        scope.launch {
                            cancelledFlow.emit(info)
                        }
                    }

                    else -> {
                    }
                }

            }


        }
        DeepLinkV2ManagerUI.getInstance().addListener(listener)
    }

    override fun release(){
        // The field is copied to a local so the null check and the removal use the same reference.
        val listener = this.listener
        if (listener!=null){
            DeepLinkV2ManagerUI.getInstance().removeListener(listener)
        }
        // Clearing the field lets a later init register a fresh listener.
        this.listener = null
        // cancelChildren stops pending emissions but leaves the scope usable for a later init,
        // whereas cancel would end the scope for good.
        scope.coroutineContext.cancelChildren()
    }

}
