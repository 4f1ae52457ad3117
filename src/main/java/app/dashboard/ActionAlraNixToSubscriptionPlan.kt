/*
 * Describes one navigation action toward the subscription plan screen, carrying a title, two
 * integer codes and a program string; each read of arguments packs them into a fresh Bundle.
 */
package app.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

data class ActionAlraNixToSubscriptionPlan(
    val title: String,
    val comeFrom: Int = 2785,
    val selectedSubscriptionPackage: Int = 2787,
    val selectedProgram: String = "TP"
) : NavDirections {
    override val actionId: Int =
        R.id.action_bs_dashboard_to_subscription_plan
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putInt("comeFrom", comeFrom)
            putInt("selectedSubscriptionPackage", selectedSubscriptionPackage)
            putString("selectedProgram", selectedProgram)
        }
}
