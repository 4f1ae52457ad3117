/*
 * A no-argument callback for the basic science dashboard: kind 0 opens app rating through
 * AppUtils, and any other kind navigates to subscription details labelled with the basic science
 * string.
 */
package app.alranix

import api2.AppUtils
import com.zentatra.medace.R
import com.zentatra.medace.ui.alranix.BasicScienceDashboardFragment
import filters.ViewUtils

internal class BasicScienceActionLambda(
    private val fragment: BasicScienceDashboardFragment,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                AppUtils.rateApp(fragment.requireActivity())
            }

            else -> ViewUtils.navigate(
                fragment,
                ActionToSubscriptionDetails(fragment.getString(R.string.basic_science))
            )
        }
    }
}
