/*
 * Brightcove event listener with two roles chosen by action. Action 0 forwards every event to
 * player.onPlayerEvent. Any other value reads the event's cue points and shows the name property
 * of the first one in the video_title view.
 */
package app.player

import android.view.View
import android.widget.TextView
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.brightcove.player.model.CuePoint
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer
import filters.show

class VideoTitleListener(
    val player: MedAceVideoPlayer,
    val action: Int
) : EventListener {
    override fun processEvent(event: Event) {
        when (action) {
            0 -> player.onPlayerEvent()
            // Shows the name of the first cue point as the video title
            else -> {
                // No properties, an empty cue point list, or a missing name all give an empty
                // title. If properties exist but hold no cue_points entry, the cast throws.
                val title = if (event.properties.isNotEmpty()) {
                    val cuePoints = event.properties["cue_points"] as ArrayList<CuePoint>
                    cuePoints.firstOrNull()?.getStringProperty("name")
                        ?: ""
                } else ""
                val titleView = (player.viewBinding?.content1 as BrightcoveExoPlayerVideoView?)
                    ?.findViewById<View>(R.id.video_title) as TextView
                titleView.text = title
                titleView.show()
            }
        }
    }
}
