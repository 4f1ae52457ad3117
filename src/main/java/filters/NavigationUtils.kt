package filters

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections

/**
 * Navigation that ignores a repeated tap: the action is taken only from a destination that has it.
 */
object NavigationUtils {
    @JvmStatic
    fun navigateSafely(fragment: Fragment, directions: NavDirections) = ViewUtils.navigateSafe(fragment, directions)
}
