package us.zoom.proguard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * Stands in for the meeting SDK's ZmEmptyEffectsFragment (us.zoom.proguard, not served): the page
 * shown for an effect with no page of its own; it is empty.
 */
class ZmEmptyEffectsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
