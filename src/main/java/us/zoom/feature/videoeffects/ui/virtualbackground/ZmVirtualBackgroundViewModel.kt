/*
 * Turns virtual background change callbacks into refresh signals for the fragment. At construction
 * it registers itself with the AvatarListenerRegistry as a VideoFilterListener. Each
 * onVirtualBackgroundChanged becomes a payload-free event on a shared flow, and the listener is
 * removed in onCleared. The nested Factory lets ViewModelProvider build it with the use case and
 * the registry.
 */
package us.zoom.feature.videoeffects.ui.virtualbackground

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import us.zoom.proguard.AvatarListenerRegistry
import us.zoom.proguard.VideoFilterListener
import us.zoom.proguard.VirtualBackgroundItem
import us.zoom.proguard.VirtualBackgroundUseCase

class ZmVirtualBackgroundViewModel(
    val vbUseCase: VirtualBackgroundUseCase,
    val emitter: AvatarListenerRegistry
) : ViewModel(),
    VideoFilterListener {
    companion object {
        private const val TAG = "ZmVirtualBackgroundViewModel"
    }

    /**
     * With no replay and no buffer, an emit that finds no collector is dropped. Because the
     * fragment collects only while resumed, changes made while paused are not replayed.
     */
    private val _events = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = _events

    init {
        emitter.addListener(this)
    }

    /**
     * The changed item is ignored; any change triggers a full list refresh.
     */
    override fun onVirtualBackgroundChanged(item: VirtualBackgroundItem) {
        refreshUI()
    }

    private fun refreshUI() {
        // emit is a suspend call, so it is launched in viewModelScope, which is cancelled once the
        // view model is cleared.
        viewModelScope.launch {
            _events.emit(Any())
        }
    }

    override fun onCleared() {
        // Unregistering stops the registry from calling back into a cleared view model.
        emitter.removeListener(this)
        super.onCleared()
    }

    class Factory(
        val vbUseCase: VirtualBackgroundUseCase,
        val emitter: AvatarListenerRegistry
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ZmVirtualBackgroundViewModel(vbUseCase, emitter) as T
        }
    }


}
