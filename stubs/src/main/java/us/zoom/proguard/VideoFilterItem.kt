package us.zoom.proguard

/**
 * Stands in for the meeting SDK's VideoFilterItem (us.zoom.proguard, not served): one tile of the
 * video filter page, known to the engine by type and index. Type 0 is "no filter".
 */
data class VideoFilterItem(
    val type: Int,
    val index: Int,
    val label: String,
    val downloaded: Boolean = true,
) {
    fun isNone(): Boolean = type == 0
}
