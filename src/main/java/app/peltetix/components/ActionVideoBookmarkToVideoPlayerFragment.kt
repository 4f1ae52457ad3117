/*
 * Navigation action from the video bookmark list to the video player, carrying the chosen video id
 * and an offline flag that is always false here. equals and hashCode use both values.
 */
package app.peltetix.components

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

class ActionVideoBookmarkToVideoPlayerFragment(public val videoId: String) : NavDirections {
    public val offlineVideo: Boolean = false

    public override val actionId: Int = R.id.action_video_bookmark_to_videoPlayerFragment

    public override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("video_id", this.videoId)
            // The flag is fixed at false, so this action always asks the player for the
            // non-offline case.
            bundle.putBoolean("offline_video", this.offlineVideo)
            return bundle
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionVideoBookmarkToVideoPlayerFragment) {
            return false
        }
        if (this.videoId != other.videoId) {
            return false
        }
        return this.offlineVideo == other.offlineVideo
    }

    public override fun hashCode(): Int {
        // Example: the result is videoId.hashCode() * 31 + 0, because offlineVideo is false.
        var hash = this.videoId.hashCode()
        hash = 31 * hash + if(this.offlineVideo) 1 else 0
        return hash
    }

    public override fun toString(): String {
        var message = "ActionVideoBookmarkToVideoPlayerFragment("
        message += "videoId=" + this.videoId
        message += ", offlineVideo=" + this.offlineVideo
        return "$message)"
    }
}
