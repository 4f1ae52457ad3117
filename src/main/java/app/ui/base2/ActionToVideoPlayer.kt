/*
 * Describes a navigation from the downloads screen to the video player for one video id, always
 * flagged as offline. Each read of arguments rebuilds the Bundle with the keys "video_id" and
 * "offline_video".
 */
package app.ui.base2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

class ActionToVideoPlayer(
    val videoId: String
) : NavDirections {
    /**
     * Fixed at true for every instance, so two directions compare equal exactly when their ids
     * match.
     */
    val offlineVideo: Boolean = true

    override val actionId: Int = R.id.action_videoDownloadsFragment_to_videoPlayerFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("video_id", this.videoId)
            result.putBoolean("offline_video", this.offlineVideo)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToVideoPlayer) {
            return false
        }
        return videoId == other.videoId && offlineVideo == other.offlineVideo
    }

    override fun hashCode(): Int {
        // Example: for videoId "a" the string hash is 97, times 31 gives 3007, plus 1 for the true
        // flag gives 3008.
        val result = videoId.hashCode() * 31
        return result + if (offlineVideo) 1 else 0
    }

    override fun toString(): String {
        return "ActionVideoDownloadsFragmentToVideoPlayerFragment(" +
                "videoId=" + videoId +
                ", offlineVideo=" + offlineVideo +
                ")"
    }
}
