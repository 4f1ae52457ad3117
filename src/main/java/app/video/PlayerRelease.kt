package app.video

import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer

/** Stops the player's video and lets go of it and its catalog (when the screen goes away). */
fun MedAceVideoPlayer.release() {
    videoView?.stopPlayback()
    videoView?.clear()
    catalog = null
}
