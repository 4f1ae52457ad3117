/*
 * Carries a video id and offline flag for the open_video_player action, under the snake_case keys
 * that VideoPlayerFragmentArgs.fromBundle reads back.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

data class OpenVideoPlayer(
    val videoId: String,
    val offlineVideo: Boolean
) : NavDirections {
    override val actionId: Int = R.id.open_video_player

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("video_id", this@OpenVideoPlayer.videoId)
            putBoolean("offline_video", this@OpenVideoPlayer.offlineVideo)
        }
}
