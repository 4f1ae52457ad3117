/*
 * Handles a tap on a row in one of the player's option lists; action picks the list: 0 for cue
 * points, 1 for playback speed, anything else for video quality. For speed and quality, it marks
 * only the tapped entry as selected in the list kept on the player and stores the choice. It then
 * applies the choice through MedAceVideoPlayer, refreshes every row and closes the matching popup.
 */
package app.player

import androidx.constraintlayout.widget.ConstraintLayout
import app.listener.IndexedObjectListener
import com.brightcove.player.model.CuePoint
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer
import com.zentatra.medace.ui.common.component.videoplayer.VideoQualityModel
import filters.hide

class PlayerOptionSelectListener(
    val player: MedAceVideoPlayer,
    val action: Int
) : IndexedObjectListener {
    override fun onItemClick(position: Int, item: Any) {
        when (action) {
            0 -> {
                // The item must be of the type that matches the action; a mismatch throws
                // ClassCastException.
                val cuePoint = item as CuePoint
                (player.viewBinding?.content2 as ConstraintLayout?)?.hide()
                MedAceVideoPlayer.seekToCuePoint(player, cuePoint)
            }
            1 -> {
                val playbackSpeedModel = item as PlaybackSpeedModel
                // map is used only for its side effect, and its result is discarded. Entries are
                // matched by speedRate: tapping 1.25x clears 1.00x and marks only 1.25x.
                player.subTopics.map {
                    it.selected = (it.speedRate == playbackSpeedModel.speedRate)
                }
                player.speedOption = playbackSpeedModel
                MedAceVideoPlayer.applyPlaybackSpeed(player, playbackSpeedModel)
                // The whole range is refreshed because both the old and the new selected rows
                // change.
                player.speedChangeListener?.notifyItemRangeChanged(0, player.subTopics.size)
                player.primaryPopup?.dismiss()
            }
            else -> {
                val videoQualityModel = item as VideoQualityModel
                player.qualityModel = videoQualityModel
                // Quality entries are matched by title, so every entry that shares the tapped
                // title is marked.
                player.chapters.map { it.selected = (it.title == videoQualityModel.title) }
                MedAceVideoPlayer.applyVideoQuality(player, videoQualityModel)
                player.qualityChangeListener?.notifyItemRangeChanged(0, player.chapters.size)
                ((player.viewBinding?.content1 as BrightcoveExoPlayerVideoView?)?.invalidate())
                player.secondaryPopup?.dismiss()
            }
        }
    }
}
