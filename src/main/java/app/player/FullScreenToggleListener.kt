/*
 * Click handler that switches the Brightcove video view between fullscreen and normal mode. The
 * view's current isFullScreen state picks the direction. Each branch sets the activity
 * orientation, emits the matching player event, swaps the icon and passes the new state to both
 * optional callbacks (true when entering fullscreen). The subtopic title is shown in both
 * branches.
 */
package app.player

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.ImageView
import app.binding.MultiVariantBinding
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zentatra.medace.R
import filters.show

class FullScreenToggleListener(
    val binding: MultiVariantBinding,
    val activity: Activity?,
    val fullScreenIcon: ImageView,
    val fullScreenCallback: ResultListener?,
    val orientationCallback: CuePointMarkers?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Assumes content1 is a BrightcoveExoPlayerVideoView; any other view throws
        // ClassCastException.
        val videoView = binding.content1 as BrightcoveExoPlayerVideoView
        val isCurrentlyFullscreen = videoView.isFullScreen
        val tvSubTopicsTitle = binding.tvSubTopicsTitle

        if (isCurrentlyFullscreen) {
            // With a null activity the orientation is left unchanged, but the rest of the toggle
            // still runs.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            videoView.eventEmitter.emit("exitFullScreen")
            fullScreenIcon.setImageResource(R.drawable.ic_fullscreen)
            fullScreenCallback?.onResult(false)
            orientationCallback?.updateMarkers(false)
            tvSubTopicsTitle.show()
        } else {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            fullScreenIcon.setImageResource(R.drawable.ic_exit_fullscreen)
            videoView.eventEmitter.emit("enterFullScreen")
            fullScreenCallback?.onResult(true)
            orientationCallback?.updateMarkers(true)
            tvSubTopicsTitle.show()
        }
    }
}
