package utils

import com.zentatra.medace.ui.common.component.videoplayer.VideoQualityModel

/** Helpers of the video player's option lists. */
object PlayerUtils {
    /**
     * The quality options of the player's quality pop-up: every quality of [source], the one with
     * [selected]'s title marked selected (the first one when nothing is chosen yet).
     */
    @JvmStatic
    fun buildQualityOptions(source: List<VideoQualityModel>?, selected: VideoQualityModel?): ArrayList<VideoQualityModel> {
        val options = ArrayList<VideoQualityModel>()
        source.orEmpty().forEachIndexed { index, quality ->
            quality.isSelected = if (selected != null) quality.title == selected.title else index == 0
            options.add(quality)
        }
        return options
    }
}
