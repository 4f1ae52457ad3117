/*
 * Turns avatar events and user choices into a stream of AvatarUiState values for the avatar
 * screen. Construction registers the view model with the conference callback and the listener
 * registry, and onCleared unregisters it from both, so events arrive only while it lives. Native
 * download callbacks, item add/update notices and menu actions each emit a state on
 * viewModelScope. Most paths end with a refreshUI state that tells the screen to reload.
 */
package us.zoom.feature.videoeffects.ui.avatar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.conference.jni.IZmConfCallback
import com.belrozo.videobox.conference.jni.ZmConfCallback
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.ActionItem
import us.zoom.proguard.AvatarItem
import us.zoom.proguard.AvatarListenerRegistry
import us.zoom.proguard.AvatarUiState
import us.zoom.proguard.AvatarUseCase
import us.zoom.proguard.CustomAvatarUseCase
import us.zoom.proguard.VideoFilterListener

/**
 * A simple [ViewModel] that handles the customized 3D avaters.
 */
class Zm3DAvatarViewModel(
    val avatarUseCase: AvatarUseCase,
    val cusAvatarUseCase: CustomAvatarUseCase,
    val callback: ZmConfCallback,
    val emitter: AvatarListenerRegistry) : ViewModel(), IZmConfCallback, VideoFilterListener {

    /**
     * With no replay and no extra buffer, a state emitted while nothing collects is dropped, and
     * otherwise emit suspends until every collector takes it.
     */
    private val stateFlow = MutableSharedFlow<AvatarUiState>()

    val state: SharedFlow<AvatarUiState> = stateFlow

    /**
     * Every listener added here needs a matching removal in onCleared.
     */
    init {
        callback.registerOuterListener(this)
        emitter.addListener(this)
    }

    override fun onCleared() {
        callback.unregisterOuterListener(this)
        emitter.removeListener(this)
        super.onCleared()
    }

    /**
     * Returns false for a non-customized item without emitting anything. Otherwise it builds
     * Apply, then Delete only when canDeleteAvatar allows it, then Download, and emits a state
     * that shows the menu. Each action runs on the item passed to it and then dismisses the menu,
     * and the cancel callback also dismisses it. The method returns true once the emission is
     * launched, before the state is delivered.
     */
    fun showAvatarActions(item: AvatarItem): Boolean {
        if (!item.isCustomized) {
            return false
        }
        val actions = arrayListOf<ActionItem>()
        actions += ActionItem.Apply {
            applyAvatar(it)
            dismissAvatarActions()
        }

        if (avatarUseCase.canDeleteAvatar()) {
            actions += ActionItem.Delete {
                deleteCustomAvatar(it)
                dismissAvatarActions()
            }
        }

        actions += ActionItem.Download {
            downloadAvatar(it)
            dismissAvatarActions()
        }

        if (actions.size > 0) {
            viewModelScope.launch {
                stateFlow.emit(AvatarUiState(
                    showActions = true,
                    actionState = Zm3DAvaterActionState(item, actions) { dismissAvatarActions() },
                ))
            }
        }
        return true
    }

    /**
     * Callback of adding avatar item
     */
    override fun onAvatarItemAdded(item: AvatarItem) {
        refreshUI()
    }

    /**
     * A null item emits launchCUA alone, while a non-null item also carries its type and index.
     */
    override fun launchCreateAvatarUI(item: AvatarItem?) {
        ZMLog.d(TAG, "launchCreateAvatarUI(), item=$item")
        viewModelScope.launch {
            if (item == null) {
                stateFlow.emit(AvatarUiState(
                    launchCUA = true,
                ))
            } else {
                stateFlow.emit(AvatarUiState(
                    launchCUA = true,
                    type = item.type,
                    index = item.index,
                ))
            }
        }
    }

    /**
     * Callback of updating avatar item
     */
    override fun onAvatarItemUpdated(item: AvatarItem) {
        refreshUI()
    }

    /**
     * Deletes first and then reloads the items, so the refresh sees the updated list. The reload
     * and refresh run even when the delete fails, and that delete result is returned.
     */
    fun deleteCustomAvatar(item: AvatarItem): Boolean {
        val ret = cusAvatarUseCase.deleteAvatar(item)
        avatarUseCase.reloadAvatarItems()
        refreshUI()
        return ret
    }

    fun applyAvatar(item: AvatarItem): Boolean {
        return avatarUseCase.applyAvatar(item)
    }

    fun downloadAvatar(item: AvatarItem): Boolean {
        return avatarUseCase.downloadAvatar(item)
    }

    /**
     * Hides the menu and then asks for a refresh, each as its own emission.
     */
    fun dismissAvatarActions() {
        viewModelScope.launch {
            stateFlow.emit(AvatarUiState(showActions = false))
        }
        refreshUI()
    }

    private fun refreshUI() {
        viewModelScope.launch {
            stateFlow.emit(AvatarUiState(refreshUI = true))
        }
    }

    /**
     * On success, selects the avatar by the given type and index. The refresh runs whatever the
     * result.
     */
    override fun onCustom3DAvatarAllElementsInAvatarDownloaded(result: Boolean, type: Int, index: Int) {
        ZMLog.d(TAG, "onCustom3DAvatarAllElementsInDefaultComponentDownloaded() called, result=$result, type=$type, index=$index")
        if (result) {
            avatarUseCase.selectAvatar(type, index)
        }
        refreshUI()
    }

    /**
     * Success opens the creation screen with no item. The refresh runs on failure too.
     */
    override fun onCustom3DAvatarAllElementsInDefaultComponentDownloaded(result: Boolean) {
        ZMLog.d(TAG, "onCustom3DAvatarAllElementsInDefaultComponentDownloaded() called, result=$result")
        if (result) {
            launchCreateAvatarUI()
        }
        refreshUI()
    }

    override fun onFaceMakeupDataDownloaded(result: Boolean, type: Int, index: Int, category: Int) {
        // Other categories return before logging, selecting or refreshing.
        if (category != 5) return
        ZMLog.d(TAG, "onFaceMakeupDataDownloaded() called with: result = [$result], type = [$type], index = [$index], category = [$category]")
        if (result) {
            avatarUseCase.selectAvatar(type, index)
        }
        refreshUI()
    }

    /**
     * create ignores modelClass and casts, so it is valid only when asked for Zm3DAvatarViewModel.
     */
    class Factory(
        val avatarUseCase: AvatarUseCase,
        val cusAvatarUseCase: CustomAvatarUseCase,
        val callback : ZmConfCallback,
        val emitter: AvatarListenerRegistry) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = Zm3DAvatarViewModel(avatarUseCase, cusAvatarUseCase, callback, emitter) as T
    }

    companion object {
        private const val TAG = "Zm3DAvatarViewModel"
    }
}
