/*
 * Holds one playback speed choice with its label and a flag for whether it is selected.
 */
package app.player

data class PlaybackSpeedModel(
    @JvmField val speedRate: Double,
    @JvmField val title: String,
    @JvmField var selected: Boolean
) {
    override fun hashCode(): Int {
        // The hash combines title, speed and the selected flag, so changing selected changes the
        // result.
        var result = title.hashCode() * 31
        result = (speedRate.hashCode() + result) * 31
        return result + (if (selected) 1 else 0)
    }

    override fun toString(): String {
        return "VideoPlaybackSpeedModel(title=$title, speedRate=$speedRate, isSelected=$selected)"
    }
}
