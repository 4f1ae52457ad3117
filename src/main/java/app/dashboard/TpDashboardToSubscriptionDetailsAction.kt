package app.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

/**
 * From the test-prep home to the test-prep plan details. Only title is passed by the caller; the
 * others are the test-prep values (2784 test prep, package 2787, program "TP"). The keys are the
 * argument names of SubscriptionDetailsFragmentArgs.
 */
data class TpDashboardToSubscriptionDetailsAction(
    val title: String,
    val comeFrom: Int = 2784,
    val selectedSubscriptionPackage: Int = 2787,
    val selectedProgram: String = "TP"
) : NavDirections {
    override val actionId: Int = R.id.action_tpDashboardFragment_to_subscriptionDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putInt("comeFrom", comeFrom)
            putInt("selectedSubscriptionPackage", selectedSubscriptionPackage)
            putString("selectedProgram", selectedProgram)
        }
}
