/*
 * Reacts to each navigation destination change inside the parent dashboard. When
 * BaseFragment.initialized is set, the first change swaps in the navigation toolbar icon and
 * clears the flag. The bottom navigation bar and its card shadow are shown only for destinations
 * whose id is contained in mProductOffering.V(), and are hidden for all others.
 */
package parentdashboard.callbacks

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zentatra.medace.R
import com.zentatra.medace.app.ui.base.BaseFragment
import filters.ViewUtils
import com.zentatra.medace.ui.parentdashboard.ParentDashboardFragment

class ParentDashboardNavListener(
    private val fragment: ParentDashboardFragment,
    private val navView: BottomNavigationView
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        navController: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (BaseFragment.initialized) {
            fragment.showToolbarIcon(R.drawable.ic_navigation_icon)
            // Clearing the shared static flag makes the icon swap run once each time the flag is
            // set, not on every destination change.
            BaseFragment.initialized = false
        }

        if (fragment.mProductOffering.V().contains(destination.id)) {
            navView.visibility = View.VISIBLE
            // The card shadow is shown and hidden together with the nav bar, so the two always
            // share the same visibility.
            ViewUtils.show(fragment.binding.cardShadow)
        } else {
            navView.visibility = View.GONE
            ViewUtils.hide(fragment.binding.cardShadow)
        }
    }

}
