/*
 * Reacts to a loaded Brightcove video by storing it on the player, adding it to the player's video
 * view and rebinding views. It then either seeks and starts playback or keeps the controls pinned
 * open, sizes the seek-bar markers and reapplies the player's stored quality and speed.
 */
package app.player

import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer

class VideoLoadListener(
    private val player: MedAceVideoPlayer,
    private val autoPlay: Boolean,
    private val startPosition: Long
) : VideoListener() {
    override fun onVideo(video: Video) {
        player.currentVideo = video
        player.viewBinding?.let { viewBinding ->
            val videoView = viewBinding.content1 as? BrightcoveExoPlayerVideoView
            videoView?.let {
                videoView.add(video)
                player.bindViews()
                // The binding is read again after bindViews, so the later steps use whatever
                // binding that call leaves in place.
                val currentBinding = player.viewBinding
                if (autoPlay) {
                    (currentBinding?.content1 as? BrightcoveExoPlayerVideoView)?.seekTo(startPosition)
                    it.start()
                }
                if (!autoPlay) {
                    player.setControlsVisible(false)
                    (currentBinding?.content1 as? BrightcoveExoPlayerVideoView)?.brightcoveMediaController?.show()
                    (currentBinding?.content1 as? BrightcoveExoPlayerVideoView)?.brightcoveMediaController?.setShowHideTimeout(0)
                    (currentBinding?.content1 as? BrightcoveExoPlayerVideoView)?.brightcoveMediaController?.setHideControllerEnable(
                        false
                    )
                    player.videoView?.eventEmitter?.emit("hideSeekControls")
                }

                (currentBinding?.content1 as? BrightcoveExoPlayerVideoView)?.brightcoveMediaController?.brightcoveSeekBar?.apply {
                    // Marker width comes from a dimension resource in pixels, while the height is
                    // a fixed 6.
                    setMarkerWidth(context.resources.getDimension(R.dimen.size_8))
                    setMarkerHeight(6)
                    markerColor
                }

                player.apply {
                    applyVideoQuality(qualityModel)
                    applyPlaybackSpeed(speedOption)
                }
            }
        }
    }
}
