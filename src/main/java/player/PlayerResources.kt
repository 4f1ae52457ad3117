package player

import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer

/** Stops the video, frees the player and forgets the catalog (the full-screen player closing). */
fun MedAceVideoPlayer.releaseResources() {
    videoView?.stopPlayback()
    videoView?.clear()
    catalog = null
}
