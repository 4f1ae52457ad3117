package player

import android.view.ViewGroup
import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer

/**
 * Helpers for the shared feed video player.
 */
object VideoPlayerExtensions {
    /**
     * Stops playback, frees the player's video and takes the player out of the row it was shown
     * in, so a destroyed list keeps no playing view.
     */
    @JvmStatic
    fun release(player: MedAceVideoPlayer) {
        player.videoView?.stopPlayback()
        player.videoView?.clear()
        (player.parent as? ViewGroup)?.removeView(player)
    }
}
