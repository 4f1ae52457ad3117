/*
 * Writes a title, two ints and a program string into a new Bundle on every read of arguments. None
 * of these has a default, so callers must supply all four.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

data class ActionTpSearchFragmentToSubscriptionDetailsFragment(
    val title: String,
    val comeFrom: Int,
    val selectedSubscriptionPackage: Int,
    val selectedProgram: String
) : NavDirections {
    override val actionId: Int = R.id.action_tpSearchFragment_to_subscriptionDetailsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putInt("comeFrom", this.comeFrom)
            result.putInt("selectedSubscriptionPackage", this.selectedSubscriptionPackage)
            result.putString("selectedProgram", this.selectedProgram)
            return result
        }
}
