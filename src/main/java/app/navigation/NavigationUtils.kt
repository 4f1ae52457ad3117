package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import filters.ViewUtils

/**
 * Navigation helpers of the study plan screens: navigate, and hand a result back to the previous
 * destination or listen for one on a destination's back stack entry.
 */
object NavigationUtils {
    @JvmStatic
    fun navigate(fragment: Fragment, directions: NavDirections) {
        ViewUtils.navigate(fragment, directions)
    }

    @JvmStatic
    fun setNavigationResult(fragment: Fragment, key: String, value: Any?) {
        ViewUtils.setNavigationResult(fragment, key, value)
    }

    /** Calls back each time a result is handed back under [key] to [destinationId]'s entry. */
    @JvmStatic
    fun <T> observeNavigationResult(fragment: Fragment, destinationId: Int, key: String, callback: (T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        ViewUtils.observeNavigationResult(fragment, destinationId, key) { callback(it as T) }
    }
}
