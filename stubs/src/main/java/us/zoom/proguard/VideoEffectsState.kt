package us.zoom.proguard

import us.zoom.feature.videoeffects.ui.ZmVideoEffectsFeature

/**
 * Stands in for the meeting SDK's VideoEffectsState (us.zoom.proguard, not served): what the video
 * effects panel shows: its pages, which effects are on, and the mirror switch.
 */
data class VideoEffectsState(
    val features: List<ZmVideoEffectsFeature> = emptyList(),
    val virtualBackgroundsChecked: Boolean = false,
    val videoFiltersChecked: Boolean = false,
    val studioEffectsChecked: Boolean = false,
    val avatarsChecked: Boolean = false,
    val mirrorChecked: Boolean = false,
    val mirrorLocked: Boolean = false,
)

/** The SDK's name for the panel state the effects view model publishes. */
typealias EffectsState = VideoEffectsState
