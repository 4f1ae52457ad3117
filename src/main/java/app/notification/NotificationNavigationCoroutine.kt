/*
 * Routes the user onward after opening a notification: a logged-in user goes to the notification's
 * action route, or the dashboard if it has none; otherwise onboarding state picks the login or
 * get-started screen. Every route pops the notification screen off the back stack, inclusively.
 */
package app.notification

import android.net.Uri
import androidx.navigation.NavOptions
import com.zentatra.medace.R
import com.zentatra.medace.ui.notification.NotificationFragment
import filters.ViewUtils

@Suppress("MemberVisibilityCanBePrivate")
fun NotificationFragment.navigateFromNotification() {
    val mViewModel = viewModel

    val args = argsDelegate.value as NotificationFragmentArgs
    // The notification's program type, when present, is saved as the chosen product before
    // routing.
    args.notification.programType?.let { mViewModel.prefs.putString("PRODUCT_CHOOSEN", it) }
    if (mViewModel.prefs.getBoolean("IS_LOGGED_USER")) {
            args.notification.actionRoute?.let {
                // navigate to action route on deep link
                val options = NavOptions.Builder().setPopUpTo(R.id.notificationFragment, true).build()
                // The action route is appended to the base URI string, so it must be a path that
                // completes that URI.
                ViewUtils.navigateToUri(this,  Uri.parse(getString(R.string.base_uri) + it), options)
            } ?: // or navigate to dashboard
            run {
                val dashboardDeepLink = getString(R.string.deep_link_dash_board)
                val options = NavOptions.Builder().setPopUpTo(R.id.notificationFragment, true).build()
                ViewUtils.navigateToUri(this,  Uri.parse(dashboardDeepLink), options)
            }
    } else if (mViewModel.prefs.getBoolean("IS_ONBOARDING_COMPLETED")){
        val dashboardDeepLink = getString(R.string.deep_link_login)
        val options = NavOptions.Builder().setPopUpTo(R.id.notificationFragment, true).build()
        ViewUtils.navigateToUri(this,  Uri.parse(dashboardDeepLink), options)
    } else {
        val dashboardDeepLink = getString(R.string.deep_link_get_started)
        val options = NavOptions.Builder().setPopUpTo(R.id.notificationFragment, true).build()
        ViewUtils.navigateToUri(this,  Uri.parse(dashboardDeepLink), options)
    }
}
