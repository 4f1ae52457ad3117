/*
 * Inflates the video-player layout and returns a binding of its root, navigation icon and player
 * view. If a required view is not found, it throws NullPointerException naming that view.
 */
package app.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.FragmentVideoPlayerBinding
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer

object VideoPlayerBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentVideoPlayerBinding> {
    override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
    ): FragmentVideoPlayerBinding {
        val root = inflater.inflate(R.layout.fragment_video_player, parent, false);
        if (attachToParent) {
            parent!!.addView(root);
        }
        // id always holds the ID currently being looked up, so the throw names the view that
        // failed: ic_nav_icon if the first lookup fails, video_player if only the second does. The
        // root must be a ConstraintLayout for the cast to pass.
        var id = R.id.ic_nav_icon;
        val icNavIcon = ViewBindings.findChildViewById<ImageView>(root, R.id.ic_nav_icon);
        if (icNavIcon != null) {
            id = R.id.video_player;
            val videoPlayer = ViewBindings.findChildViewById<MedAceVideoPlayer>(root, R.id.video_player);
            if (videoPlayer != null) {
                return FragmentVideoPlayerBinding(root as ConstraintLayout, icNavIcon, videoPlayer);
            }
        }
        val missingId = root.getResources().getResourceName(id);
        throw  NullPointerException("Missing required view with ID: " + missingId);
    }
}
