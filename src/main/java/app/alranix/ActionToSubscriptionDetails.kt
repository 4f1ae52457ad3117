/*
 * Builds the navigation request from the dashboard to the subscription details screen. Only title
 * comes from the caller, and the two Int fields and selectedProgram are fixed per instance. As a
 * result, any two requests with equal titles are equal and share a hash.
 */
package app.alranix

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

class ActionToSubscriptionDetails(val title: String) : NavDirections {
    /**
     * Fixed values, copied into the Bundle unchanged on every read of arguments.
     */
    val comeFrom: Int = 2784
    val selectedSubscriptionPackage: Int = 2786
    val selectedProgram: String = "BS"

    override val actionId: Int
        get() = R.id.action_basicScienceDashboardFragment_to_subscriptionDetailsFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", title)
            result.putInt("comeFrom", comeFrom)
            result.putInt("selectedSubscriptionPackage", selectedSubscriptionPackage)
            result.putString("selectedProgram", selectedProgram)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToSubscriptionDetails) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (comeFrom != other.comeFrom) {
            return false
        }
        if (selectedSubscriptionPackage != other.selectedSubscriptionPackage) {
            return false
        }
        if (selectedProgram != other.selectedProgram) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Int.hashCode() returns the value itself, so this step adds 2784 and the next adds 2786.
        // For a title hash t the result is ((t*31 + 2784)*31 + 2786)*31 +
        // selectedProgram.hashCode().
        result = 31 * result + comeFrom.hashCode()
        result = 31 * result + selectedSubscriptionPackage.hashCode()
        result = 31 * result + selectedProgram.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionBasicScienceDashboardFragmentToSubscriptionDetailsFragment(title=$title, comeFrom=$comeFrom, selectedSubscriptionPackage=$selectedSubscriptionPackage, selectedProgram=$selectedProgram)"
}
