/*
 * Turns conference callbacks and filter listener events into a refresh signal for the filter
 * screen. Each relevant event launches a coroutine that emits a placeholder object on a shared
 * flow, and the fragment collects that flow to redraw. The view model subscribes to both sources
 * on creation and unsubscribes in onCleared, so its lifetime bounds the subscriptions.
 */
package us.zoom.feature.videoeffects.ui.videofilters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.conference.jni.IZmConfCallback
import com.belrozo.videobox.conference.jni.ZmConfCallback
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.AvatarListenerRegistry
import us.zoom.proguard.VideoFilterItem
import us.zoom.proguard.VideoFilterListener
import us.zoom.proguard.VideoFilterUseCase

class ZmVideoFilterViewModel(
    val vfUseCase: VideoFilterUseCase,
    val callback: ZmConfCallback,
    val emitter: AvatarListenerRegistry
) : ViewModel(), IZmConfCallback, VideoFilterListener {
    companion object {
        private const val TAG = "ZmVideoFilterViewModel"
    }

    /**
     * With no replay and no buffer, emit waits until every current collector has taken the value,
     * and a value emitted while nothing collects is dropped.
     */
    private val mutableFlow = MutableSharedFlow<Any>()
    val flow: SharedFlow<Any> = mutableFlow

    override fun onItemDataChanged(item: VideoFilterItem) {
        refreshUI()
    }

    override fun onItemStatusChanged(item: VideoFilterItem) {
        refreshUI()
    }

    init {
        callback.registerOuterListener(this)
        emitter.addListener(this)
    }

    private fun refreshUI() {
        viewModelScope.launch {
            // Launching lets plain, non-suspending callbacks emit, and any pending emit is
            // cancelled once the view model is cleared.
            mutableFlow.emit(Any())
        }
    }

    override fun onCleared() {
        callback.unregisterOuterListener(this)
        emitter.removeListener(this)
        super.onCleared()
    }

    override fun onFaceMakeupDataDownloaded(result: Boolean, type: Int, index: Int, category: Int) {
        // Only category 1 is handled; any other category returns without logging or refreshing.
        if (category != 1){
            return
        }
        ZMLog.d(TAG, "onFaceMakeupDataDownloaded() called with: result = [$result], type = [$type], index = [$index], category = [$category]")
        // A failed download still triggers a refresh, but the use case is only told about
        // successful ones.
        if (result) {
            vfUseCase.onItemDownloaded(type, index)
        }
        refreshUI()
    }

    class ViewModelFactory(
        val vfUseCase: VideoFilterUseCase,
        val callback: ZmConfCallback,
        val emitter: AvatarListenerRegistry
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored; a ZmVideoFilterViewModel is always built from the three stored
         * dependencies.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ZmVideoFilterViewModel(
                vfUseCase,
                callback,
                emitter
            ) as T
        }
    }
}
