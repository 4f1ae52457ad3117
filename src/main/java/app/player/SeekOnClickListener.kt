/*
 * Click handler that seeks the video ten seconds back (action 0) or ten seconds forward (any other
 * action) from the current position, measured in milliseconds.
 */
package app.player

import android.view.View
import app.binding.MultiVariantBinding
import com.brightcove.player.playback.MediaPlayback
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.android.exoplayer2.ExoPlayer

class SeekOnClickListener(
    val binding: MultiVariantBinding,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // Rewind by ten seconds
            0 -> {
                val videoView = binding.content1 as BrightcoveExoPlayerVideoView
                val currentPosition = videoView.videoDisplay.playerCurrentPosition
                // Rewinds only when the position is past 10000 ms; at 7000 ms the click does
                // nothing instead of seeking to 0.
                if (currentPosition > 10000) {
                    videoView.seekTo(currentPosition - 10000)
                }
            }
            // Fast-forward by ten seconds
            else -> {
                val videoView = binding.content1 as BrightcoveExoPlayerVideoView
                val currentPosition = videoView.videoDisplay.playerCurrentPosition
                val playback: MediaPlayback<ExoPlayer>? = videoView.playback
                // Without a playback or player, the duration falls back to 0, so the check below
                // fails and the click does nothing.
                val duration = (playback?.player?.duration ?: 0L)
                // Skips forward only if more than 10 seconds remain. At 50000 ms with a duration
                // of 55000, 55000 is not greater than 60000, so the click is ignored.
                if (duration > currentPosition + 10000) {
                    videoView.seekTo(currentPosition + 10000)
                }
            }
        }
    }
}
