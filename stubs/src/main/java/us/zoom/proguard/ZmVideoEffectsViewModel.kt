/*
 * Three use cases feed two LiveData streams: effectsState is rebuilt from whether each use case
 * has an effect applied, after initialize, a feature toggle, settings closing or a listener
 * callback, while previewState follows the camera permission and the front/back flag. The view
 * model adds itself to the registry when created and removes itself in onCleared. The render
 * handle and info are only held for callers, and a zero handle also clears the info.
 */
package us.zoom.proguard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import us.zoom.feature.videoeffects.ui.ZmVideoEffectsFeature
import us.zoom.videomeetings.R

/**
 * Stands in for the meeting SDK's ZmVideoEffectsViewModel (us.zoom.proguard, not served): the state
 * of the video effects screen, read from the stand-in engine's use cases. The panel state is
 * published again whenever an effect changes; the preview state follows the camera permission and
 * the camera in use.
 */
class ZmVideoEffectsViewModel(
    private val vbUseCase: VirtualBackgroundUseCase,
    private val vfUseCase: VideoFilterUseCase,
    private val avatarUseCase: AvatarUseCase,
    private val registry: AvatarListenerRegistry,
) : ViewModel(), VideoFilterListener {

    private val _effectsState = MutableLiveData<EffectsState>()
    val effectsState: LiveData<EffectsState> = _effectsState

    private val _previewState = MutableLiveData<PreviewState>()
    val previewState: LiveData<PreviewState> = _previewState

    private var cameraPermission = false
    private var frontCamera = true
    private var editMode = false
    private var mirror = true
    private var renderInfo: RenderInfoFactory.RenderInfo? = null
    private var renderHandle = 0L

    init {
        registry.addListener(this)
    }

    fun initialize(hasCameraPermission: Boolean) {
        cameraPermission = hasCameraPermission
        publishEffects()
        publishPreview()
    }

    fun setCameraPermission(granted: Boolean) {
        cameraPermission = granted
        publishPreview()
    }

    fun switchCamera() {
        frontCamera = !frontCamera
        publishPreview()
    }

    /** The feature button turns the page's effect off when it is on, and on (first choice) when off. */
    fun selectFeature(feature: ZmVideoEffectsFeature) {
        when (feature) {
            ZmVideoEffectsFeature.VIRTUAL_BACKGROUNDS ->
                if (vbUseCase.hasAppliedBackground()) vbUseCase.applyNone()
                else vbUseCase.items.firstOrNull { it.kind != VirtualBackgroundItem.Kind.NONE && !it.isAddItem() && !vbUseCase.isSelectionBlocked(it) }?.let { vbUseCase.applyItem(it) }
            ZmVideoEffectsFeature.VIDEO_FILTERS ->
                if (vfUseCase.hasAppliedFilter()) vfUseCase.selectNone()
                else vfUseCase.items.firstOrNull { !it.isNone() }?.let { vfUseCase.selectItem(it) }
            ZmVideoEffectsFeature.AVATARS ->
                if (avatarUseCase.hasAppliedAvatar()) avatarUseCase.selectAvatar(0, 0)
                else avatarUseCase.items.firstOrNull { !it.isNone }?.let { avatarUseCase.selectItem(it) }
            ZmVideoEffectsFeature.STUDIO_EFFECTS -> Unit
        }
        publishEffects()
    }

    fun onSettingsClosed() {
        publishEffects()
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        vbUseCase.setEditing(editMode)
        avatarUseCase.setEditing(editMode)
    }

    fun isEditMode(): Boolean = editMode

    fun syncRenderInfo(info: RenderInfoFactory.RenderInfo?) {
        renderInfo = info
        renderHandle = info?.renderHandle ?: 0L
    }

    fun updateRenderInfo(info: RenderInfoFactory.RenderInfo?) {
        syncRenderInfo(info)
    }

    fun setRenderHandle(handle: Long) {
        renderHandle = handle
        if (handle == 0L) {
            renderInfo = null
        }
    }

    fun getRenderHandle(): Long = renderHandle

    override fun onVirtualBackgroundChanged(item: VirtualBackgroundItem) = publishEffects()

    override fun onItemStatusChanged(item: VideoFilterItem) = publishEffects()

    override fun onAvatarItemAdded(item: AvatarItem) = publishEffects()

    override fun onAvatarItemUpdated(item: AvatarItem) = publishEffects()

    override fun onCleared() {
        registry.removeListener(this)
        super.onCleared()
    }

    private fun publishEffects() {
        _effectsState.value = VideoEffectsState(
            features = FEATURES,
            virtualBackgroundsChecked = vbUseCase.hasAppliedBackground(),
            videoFiltersChecked = vfUseCase.hasAppliedFilter(),
            studioEffectsChecked = false,
            avatarsChecked = avatarUseCase.hasAppliedAvatar(),
            mirrorChecked = mirror,
            mirrorLocked = false,
        )
    }

    private fun publishPreview() {
        _previewState.value = PreviewState(
            isImageVisible = true,
            isSwitchable = cameraPermission,
            labelRes = if (frontCamera) R.string.zm_video_effects_camera_front else R.string.zm_video_effects_camera_back,
        )
    }

    companion object {
        private val FEATURES = listOf(
            ZmVideoEffectsFeature.VIRTUAL_BACKGROUNDS,
            ZmVideoEffectsFeature.VIDEO_FILTERS,
            ZmVideoEffectsFeature.AVATARS,
        )
    }
}
