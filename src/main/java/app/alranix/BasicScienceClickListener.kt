/*
 * Turns clicks on the basic science dashboard into navigation, using the action code fixed when
 * the listener is built. Codes 2 to 4 read the subscriptions from the fragment view model's
 * current home response and pick an id with BasicScienceDashboardViewModel.selectedSubscriptionId.
 * They then open the session list for live tutoring, doubt clearance or webinars. Codes 1 to 4
 * record a named click event before navigating, and codes 0 and others go straight to subscription
 * screens.
 */
package app.alranix

import android.view.View
import app.navigation.NavDirectionAction
import com.zentatra.medace.R
import com.zentatra.medace.constants.Session
import com.zentatra.medace.ui.alranix.BasicScienceDashboardFragment
import com.zentatra.medace.ui.alranix.BasicScienceDashboardViewModel
import filters.ViewUtils

internal class BasicScienceClickListener(
    private val fragment: BasicScienceDashboardFragment,
    private val action: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            1 -> {
                fragment.trackClick("dissection_videos")
                ViewUtils.navigate(
                    fragment,
                    NavDirectionAction(R.id.action_alraNix_to_dissectionList)
                )
            }

            2 -> {
                // When the home response has not arrived, the value is null, so null is passed in
                // place of the subscriptions list.
                val subscriptionId: String? =
                    BasicScienceDashboardViewModel.selectedSubscriptionId(
                        fragment.viewModel().homeResponse.value?.subscriptions
                    )

                fragment.trackClick("live_tutorial")
                // The click is already tracked at this point, so a missing subscription id still
                // logs the event but leaves the user on the dashboard.
                if (subscriptionId != null) {
                    ViewUtils.navigate(
                        fragment,
                        ActionOpenSessionList(Session.LIVE_TUTORING, subscriptionId)
                    )
                }
            }

            3 -> {
                val subscriptionId: String? =
                    BasicScienceDashboardViewModel.selectedSubscriptionId(
                        fragment.viewModel().homeResponse.value?.subscriptions
                    )

                fragment.trackClick("doubt_clearing")
                if (subscriptionId != null) {
                    ViewUtils.navigate(
                        fragment,
                        ActionOpenSessionList(Session.DOUBT_CLEARANCE_SESSIONS, subscriptionId)
                    )
                }
            }

            4 -> {
                val subscriptionId: String? =
                    BasicScienceDashboardViewModel.selectedSubscriptionId(
                        fragment.viewModel().homeResponse.value?.subscriptions
                    )

                fragment.trackClick("webinar")
                if (subscriptionId != null) {
                    ViewUtils.navigate(
                        fragment, ActionOpenSessionList(Session.WEBINARS, subscriptionId)
                    )
                }
            }

            // Code 0 leads to buying a subscription, and any code outside 0 to 4, such as 5 or -1,
            // opens the subscription plan screen. Both pass the basic science string as the
            // argument.
            0 -> ViewUtils.navigate(
                fragment,
                ActionSubscriptionDetailsToBuySubscription(fragment.getString(R.string.basic_science))
            )

            else -> ViewUtils.navigate(
                fragment,
                ActionAlraNixToSubscriptionPlan(fragment.getString(R.string.basic_science))
            )
        }
    }
}
