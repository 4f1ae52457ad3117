package quality

import com.zentatra.medace.ui.common.component.videoplayer.VideoQualityModel

/** The fixed renditions offered besides "Auto": title and peak bitrate in kbps. */
private val FIXED_QUALITIES = listOf(
    "240p" to 300,
    "360p" to 600,
    "480p" to 1000,
    "720p" to 2000,
    "1080p" to 4000
)

/**
 * The player's quality options: "Auto" (the player's own peak bitrate, [peakBitrateKbps]) and the
 * fixed renditions. Exactly one entry is selected: the one titled like [selected], else "Auto".
 */
fun buildVideoQualityList(peakBitrateKbps: Int, selected: VideoQualityModel?): List<VideoQualityModel> {
    val options = ArrayList<VideoQualityModel>()
    options.add(VideoQualityModel(title = "Auto", tag = 0, bitRate = peakBitrateKbps))
    FIXED_QUALITIES.forEachIndexed { index, (title, bitRate) ->
        options.add(VideoQualityModel(title = title, tag = index + 1, bitRate = bitRate))
    }
    val chosen = options.indexOfFirst { it.title == selected?.title }.takeIf { it >= 0 } ?: 0
    options[chosen].isSelected = true
    return options
}
