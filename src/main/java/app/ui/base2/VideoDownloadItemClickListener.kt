/*
 * Handles taps on a downloaded-video row, branching on the kind fixed at construction. Kind 0
 * opens the player for the tapped video. Every other kind records the row position on the fragment
 * and opens the overflow menu, whose only action is the delete-from-downloads label.
 */
package app.ui.base2

import com.zentatra.medace.R
import com.zentatra.medace.data.room.entities.OfflineVideo
import com.zentatra.medace.ui.peltetix.VideoDownloadsFragment
import filters.ViewUtils
import app.listener.IndexedObjectListener

class VideoDownloadItemClickListener(
    private val kind: Int,
    private val fragment: VideoDownloadsFragment
) : IndexedObjectListener {

    override fun onItemClick(position: Int, item: Any) {
        // The item must be an OfflineVideo, or this cast throws ClassCastException.
        handleItemClick(item as OfflineVideo, position)
    }

    fun handleItemClick(offlineVideo: OfflineVideo, position: Int) {
        when (kind) {
            0 -> {
                // Navigate to video player
                val action = ActionToVideoPlayer(offlineVideo.videoId)
                ViewUtils.navigate(fragment, action)
            }
            else -> {
                // Handle overflow menu click
                fragment.selectedPosition = position
                // The position saved just above is what the result handler later reads to find
                // which row to delete.
                val actions = arrayOf(
                    fragment.requireContext().getString(R.string.delete_from_downloads)
                )
                val navDirections = ActionToPlayListOverflowMenu(actions)
                ViewUtils.navigate(fragment, navDirections)
            }
        }
    }
}
