/*
 * Navigation action from the test screen to subscription details, carrying a title, two integer
 * codes and the chosen program. Each read of arguments builds a new Bundle.
 */
package app.test.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

data class ActionTestFragmentToSubscriptionDetailsFragment(
    val title: String,
    val comeFrom: Int,
    val selectedSubscriptionPackage: Int,
    val selectedProgram: String
) : NavDirections {

    override val actionId = R.id.action_testFragment_to_subscriptionDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            // These keys are camelCase, unlike the snake_case keys of the other actions, so the
            // destination must read exactly these names.
            putInt("comeFrom", comeFrom)
            putInt("selectedSubscriptionPackage", selectedSubscriptionPackage)
            putString("selectedProgram", selectedProgram)
        }
}
