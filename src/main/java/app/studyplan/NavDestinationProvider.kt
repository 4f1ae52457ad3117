/*
 * Looks up the back stack entry for destinationId through the navigation controller found from the
 * fragment.
 */
package app.studyplan

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

class NavDestinationProvider(
    private val fragment: Fragment,
    private val destinationId: Int
) : () -> Any {

    override fun invoke(): Any {
        return NavHostFragment.findNavController(fragment).getBackStackEntry(destinationId)
    }
}
