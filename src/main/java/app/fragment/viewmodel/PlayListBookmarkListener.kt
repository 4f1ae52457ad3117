package app.fragment.viewmodel

import app.listener.RangeChangeListener
import com.zentatra.medace.ui.peltetix.basicscience.createplaylist.CreatePlayListFragment

/**
 * The bookmark check toggles of CreatePlayListFragment (kind 0): each toggle re-checks whether
 * the create button may be enabled.
 */
class PlayListBookmarkListener(private val fragment: Any, private val kind: Int) : RangeChangeListener {

    override fun onRangeChanged(source: Any?, from: Int, to: Int, payload: Any?) {
        (fragment as CreatePlayListFragment).updateButtonState()
    }
}
