/*
 * Static entry point for Java callers that finds the fragment's NavController and navigates with
 * it.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigation from a fragment through its NavController.
 */
object NavigationHelpers {
    @JvmStatic
    fun navigate(fragment: Fragment, directions: NavDirections) {
        // Throws IllegalStateException when no NavController can be found for the fragment.
        NavHostFragment.findNavController(fragment).navigate(directions)
    }
}
