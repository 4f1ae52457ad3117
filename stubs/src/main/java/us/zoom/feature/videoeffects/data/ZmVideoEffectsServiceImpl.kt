package us.zoom.feature.videoeffects.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.conference.jni.ZmConfCallback
import us.zoom.feature.videoeffects.ui.avatar.Zm3DAvatarViewModel
import us.zoom.feature.videoeffects.ui.videofilters.ZmVideoFilterViewModel
import us.zoom.feature.videoeffects.ui.virtualbackground.ZmVirtualBackgroundViewModel
import us.zoom.proguard.AvatarListenerRegistry
import us.zoom.proguard.AvatarUseCase
import us.zoom.proguard.CustomAvatarUseCase
import us.zoom.proguard.VideoFilterUseCase
import us.zoom.proguard.VirtualBackgroundUseCase
import us.zoom.proguard.ZmVideoEffectsViewModel

/**
 * Stands in for the meeting SDK's us.zoom.feature.videoeffects.data.ZmVideoEffectsServiceImpl (not
 * served): the video effects service, which owns one set of effect use cases (the stand-in engine)
 * and the view model factories of the effects screen and its pages.
 */
class ZmVideoEffectsServiceImpl private constructor() {

    val videoEffectsDiContainer = VideoEffectsDiContainer()

    /** The objects the effects screen is built from, shared by all its pages. */
    class VideoEffectsDiContainer {
        val emitter = AvatarListenerRegistry()
        val avatarUseCase = AvatarUseCase(emitter)
        val customAvatarUseCase = CustomAvatarUseCase(avatarUseCase)
        val vbUseCase = VirtualBackgroundUseCase(emitter, avatarUseCase)
        val vfUseCase = VideoFilterUseCase(emitter, avatarUseCase)
        val confCallback: ZmConfCallback = ZmConfCallback.getInstance()

        /** The filter page's adapter reads its tiles from the filter use case. */
        val videoFilterAdapterSource: VideoFilterUseCase
            get() = vfUseCase

        val vbViewModelFactory = ZmVirtualBackgroundViewModel.Factory(vbUseCase, emitter)

        val videoFilterViewModelFactory = ZmVideoFilterViewModel.ViewModelFactory(vfUseCase, confCallback, emitter)

        /** Builds the effects screen's view model and the avatar page's view model. */
        val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
                modelClass.isAssignableFrom(Zm3DAvatarViewModel::class.java) ->
                    Zm3DAvatarViewModel(avatarUseCase, customAvatarUseCase, confCallback, emitter) as T
                modelClass.isAssignableFrom(ZmVideoEffectsViewModel::class.java) ->
                    ZmVideoEffectsViewModel(vbUseCase, vfUseCase, avatarUseCase, emitter) as T
                else -> throw IllegalArgumentException("Unknown view model: $modelClass")
            }
        }
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance: ZmVideoEffectsServiceImpl by lazy { ZmVideoEffectsServiceImpl() }

        @JvmStatic
        fun getInstance(): ZmVideoEffectsServiceImpl = instance
    }
}
