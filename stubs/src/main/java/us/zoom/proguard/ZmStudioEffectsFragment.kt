package us.zoom.proguard

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import us.zoom.videomeetings.R

/**
 * Stands in for the meeting SDK's ZmStudioEffectsFragment (us.zoom.proguard, not served): the
 * studio effects page. The stand-in engine has no studio effects, so the page says so.
 */
class ZmStudioEffectsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            setText(R.string.zm_video_effects_studio_unavailable)
        }
}
