package app.alvatro.bindings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

/**
 * Plays a bookmarked video online; the keys are the ones VideoPlayerFragmentArgs.fromBundle reads.
 */
data class ToVideoPlayerAction(val videoId: String) : NavDirections {
    override val actionId: Int = R.id.action_tpMyBookMarkFragment_to_videoPlayerFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("video_id", videoId)
            putBoolean("offline_video", false)
        }
}
