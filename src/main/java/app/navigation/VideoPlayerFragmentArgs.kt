/*
 * Rebuilds the video player's arguments from a Bundle, using the keys OpenVideoPlayer writes:
 * video_id is required and non-null, and offline_video is optional.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoPlayerFragmentArgs(
    val videoId: String,
    val offlineVideo: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoPlayerFragmentArgs {
            // Sets the class loader before any read, so values are unmarshalled with this app's
            // classes.
            bundle.classLoader = VideoPlayerFragmentArgs::class.java.classLoader
            val __videoId : String?
            if (bundle.containsKey("video_id")) {
                // A key that is present but holds null, and a key that is missing, both throw
                // IllegalArgumentException, each with its own message.
                __videoId = bundle.getString("video_id")
                if (__videoId == null) {
                    throw IllegalArgumentException("Argument \"video_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"video_id\" is missing and does not have an android:defaultValue")
            }
            val __offlineVideo : Boolean
            if (bundle.containsKey("offline_video")) {
                __offlineVideo = bundle.getBoolean("offline_video")
            } else {
                // A missing offline_video defaults to false instead of throwing.
                __offlineVideo = false
            }
            return VideoPlayerFragmentArgs(__videoId, __offlineVideo)
        }
    }
}
