/*
 * Performs one navigation step away from the payment status fragment when invoked as a no-argument
 * function, with the step chosen by type.
 */
package app.payment3

import androidx.navigation.ActionOnlyNavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.subscription.paymentStatus.PaymentStatusFragment
import filters.ViewUtils
import kotlin.jvm.internal.Lambda

/** Leaves the payment status screen: back on [type] 1, otherwise to the dashboard. */
class PaymentStatusNavigator(
    val fragment: PaymentStatusFragment,
    val type: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = navigate()

    fun navigate() {
        // Type 0 and the else branch run the same dashboard action, so only 1 behaves differently.
        // For example, type 5 falls to else and opens the dashboard.
        when (type) {
            0 -> {
                // ActionOnlyNavDirections carries just the action ID, with an empty argument
                // bundle.
                ViewUtils.navigate(
                    fragment,
                    ActionOnlyNavDirections(R.id.action_paymentStatusFragment_to_dashboardFragment)
                )
            }

            1 -> {
                ViewUtils.navigateBack(fragment)
            }

            else -> {
                ViewUtils.navigate(
                    fragment,
                    ActionOnlyNavDirections(R.id.action_paymentStatusFragment_to_dashboardFragment)
                )
            }
        }
    }
}
