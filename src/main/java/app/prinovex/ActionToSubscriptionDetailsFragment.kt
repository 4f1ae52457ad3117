package app.prinovex

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

/**
 * From the TP subject details to the plans of the TP product (locked content); the keys are the
 * ones the subscription details read.
 */
data class ActionToSubscriptionDetailsFragment(
    val title: String,
    val comeFrom: Int = 2785,
    val selectedSubscriptionPackage: Int = 2787,
    val selectedProgram: String = "TP",
) : NavDirections {
    override val actionId: Int = R.id.action_tpSubjectDetailsFragment_to_subscriptionDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putInt("comeFrom", comeFrom)
            putInt("selectedSubscriptionPackage", selectedSubscriptionPackage)
            putString("selectedProgram", selectedProgram)
        }
}
