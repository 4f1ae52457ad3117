/*
 * Carries a come-from code, a plan string and a program string to one navigation action's
 * destination, packing them into a new Bundle, keyed by the property names, each time arguments is
 * read.
 */
package app.subscription2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

data class ActionToOpenFreeTrailFragment(
    val comeFrom: Int,
    val selectedPlan: String,
    val selectedProgram: String
) : NavDirections {
    override val actionId: Int = R.id.action_to_open_free_trail_fragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putInt("comeFrom", this.comeFrom)
            bundle.putString("selectedPlan", this.selectedPlan)
            bundle.putString("selectedProgram", this.selectedProgram)
            return bundle
        }
}
