package us.zoom.feature.videoeffects.ui

import androidx.annotation.StringRes
import us.zoom.videomeetings.R

/**
 * Stands in for the meeting SDK's us.zoom.feature.videoeffects.ui.ZmVideoEffectsFeature (not
 * served): the pages of the video effects panel, each with its tab title.
 */
enum class ZmVideoEffectsFeature(@StringRes val resId: Int) {
    VIRTUAL_BACKGROUNDS(R.string.zm_video_effects_feature_backgrounds),
    VIDEO_FILTERS(R.string.zm_video_effects_feature_filters),
    STUDIO_EFFECTS(R.string.zm_video_effects_feature_studio),
    AVATARS(R.string.zm_video_effects_feature_avatars),
}
