/*
 * Holds the state for converting a group chat into a channel. setGroupId stores the group id and
 * posts the group's name. convertToChannelWithName validates the name and asks the messenger to
 * rewrite the group's property with isMuc cleared. The final outcome arrives asynchronously
 * through the messenger UI listener registered in init, which posts to resultEvent; onCleared
 * unregisters that listener. setGroupId has to come first, because groupId starts empty and
 * updateGroupProperty rejects a blank id.
 */
package com.belrozo.videobox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.ptapp.IZoomMessengerUIListener
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener
import com.belrozo.videobox.ptapp.mm.GroupAction
import kotlinx.coroutines.launch
import us.zoom.proguard.Event
import us.zoom.proguard.MessengerInstance
import us.zoom.proguard.ResultState
import us.zoom.proguard.StringUtil
import us.zoom.proguard.ZmApplication
import us.zoom.proguard.postResult
import us.zoom.proguard.postStart
import us.zoom.videomeetings.R

class MMConvertToChannelViewModel : ViewModel() {

    private var groupId: String = ""

    val resultEvent = MutableLiveData<Event<ResultState>>()

    val eventResultLiveData: LiveData<Event<ResultState>>
        get() = resultEvent


    val groupNameLiveData = MutableLiveData<String>()
    val displayNameLiveData = MutableLiveData<String>()

    val eventDisplayNameLiveData: LiveData<String>
        get() = displayNameLiveData

    val eventGroupNameLiveData: LiveData<String>
        get() = groupNameLiveData

    private val messengerUIListener: IZoomMessengerUIListener = object : SimpleZoomMessengerUIListener() {
        override fun onGroupAction(
            actionType: Int,
            action: GroupAction,
            callId: String?,
            messengerInst: MessengerInstance
        ) {
            // Group actions for any other group are ignored, so several open view models do not
            // react to each other's conversions.
            if (!StringUtil.isSameString(action.groupId, groupId)) {
                return
            }
            val zoomMessenger = ZmApplication.getInstance().zoomMessenger ?: return
            val myself = zoomMessenger.myself ?: return
            // Only actions started by the current user count, so changes made by other members
            // never complete this screen's request.
            if (!StringUtil.isSameString(myself.jid, action.actionOwnerId)) {
                return
            }
            // An action type of 0 posts a result with no argument; any other value is posted as
            // its decimal string, so 5 becomes "5".
            if (actionType == 0) {
                resultEvent.postResult()
            } else {
                resultEvent.postResult(actionType.toString())
            }
        }
    }

    init {
        ZmApplication.getInstance().messengerUIListenerMgr.addListener(messengerUIListener)
    }

    private fun loadGroupName(): String {
        val zoomMessenger = ZmApplication.getInstance().zoomMessenger ?: return ""
        val group = zoomMessenger.getGroupById(groupId) ?: return ""
        // With a chat topic, the group display name is returned and also published to
        // displayNameLiveData, with null becoming "". Without a topic, the name is built by
        // getChatTopicDisplayNameListHelper(true, 3), and displayNameLiveData is left unchanged.
        return if (group.hasChatTopic()) {
            group.getGroupDisplayName(null).also {
                displayNameLiveData.postValue(it ?: "")
            } ?: ""
        } else {
            group.getChatTopicDisplayNameListHelper(true, 3) ?: ""
        }
    }

    fun setGroupId(groupId: String) {
        this.groupId = groupId
        // loadGroupName runs on the caller's thread, while postValue delivers the name to
        // observers later on the main thread.
        groupNameLiveData.postValue(loadGroupName())
    }

    fun convertToChannelWithName(name: String) {
        viewModelScope.launch {
            // Posting the start first lets observers show progress before the messenger checks
            // run.
            resultEvent.postStart()
            val zoomMessenger = ZmApplication.getInstance().zoomMessenger
            if (zoomMessenger != null) {
                // A name that already exists stops the flow before the group is touched.
                if (zoomMessenger.checkChannelNameExists(name)) {
                    resultEvent.postResult(R.string.zm_mm_create_same_group_name_error_59554.toString())
                } else if (!updateGroupProperty(groupId, name)) {
                    resultEvent.postResult("10")
                }
            } else {
                // With no messenger available, a result with no argument is posted.
                resultEvent.postResult()
            }
        }
    }

    /**
     * Modify group properties
     */
    private fun updateGroupProperty(
        groupId: String,
        newName: String,
    ): Boolean {
        // A blank id or name returns false, which makes the caller post "10".
        if (groupId.isBlank() || newName.isBlank()) {
            return false
        }
        val zoomMessenger = ZmApplication.getInstance().zoomMessenger ?: return false
        val group = zoomMessenger.getGroupById(this.groupId) ?: return false
        val oldGroupProperty = group.groupProperty

        // Only groups whose property has isMuc true are converted. The builder copies the old
        // property, sets the new name, carries over the description and classification id, and
        // clears isMuc.
        return if (oldGroupProperty?.isMuc == true) {
            val newProperty =oldGroupProperty.toBuilder()
                .setName(newName)
                .setDesc(group.groupDesc)
                .setClassificationID(group.groupClassificationID)
                .setIsMuc(false)
                .build()
            // The Boolean returned by modifyGroupProperty becomes this method's result.
            zoomMessenger.modifyGroupProperty(this.groupId, newProperty)
        } else {
            false
        }
    }

    override fun onCleared() {
        // The listener is removed so the manager no longer calls back into a cleared view model.
        ZmApplication.getInstance().messengerUIListenerMgr.removeListener(messengerUIListener)
        super.onCleared()
    }
}
