/*
 * Adds seek-bar markers at each cue point of the player's current video and shows or hides the
 * chapter selector icon; both views are looked up inside the player's Brightcove video view.
 */
package app.player

import android.view.View
import android.widget.ImageView
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer
import filters.hide
import filters.show

class CuePointMarkers(private val player: MedAceVideoPlayer) {

    fun updateMarkers(enable: Boolean) {
        val ivChapterSelector: ImageView =
            (player.viewBinding?.content1 as? BrightcoveExoPlayerVideoView)?.findViewById<View>(R.id.iv_sub_topic) as ImageView

        // The icon is shown only when the player flag and the argument both allow it and the video
        // has at least one cue point; a null video or cue list hides it.
        if (player.chapterSelectorEnabled && enable) {
            player.currentVideo?.cuePoints?.forEach {
                (player.viewBinding?.content1 as? BrightcoveExoPlayerVideoView)?.brightcoveMediaController?.brightcoveSeekBar?.addMarker(
                    it.positionLong
                )
            }

            if (player.currentVideo?.cuePoints?.isNotEmpty() == true) {
                ivChapterSelector.show()
            } else {
                ivChapterSelector.hide()
            }
        } else {
            ivChapterSelector.hide()
        }
    }
}
