package mcq

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.nav.HiltScreenFragment

/**
 * The base of the MCQ-of-the-day screen: a Hilt screen fragment that logs its screen each time it
 * is shown and can show or hide the activity's toolbar.
 */
abstract class BaseMcqFragment<VB : ViewBinding> : HiltScreenFragment<VB>() {

    /** Logs the screen view; called each time the screen is resumed. */
    open fun trackCurrentScreen() {}

    /** Shows or hides the activity's toolbar. */
    fun showToolbar(show: Boolean) {
        (activity as? AppCompatActivity)?.supportActionBar?.let { if (show) it.show() else it.hide() }
    }

    override fun onResume() {
        super.onResume()
        trackCurrentScreen()
    }
}
