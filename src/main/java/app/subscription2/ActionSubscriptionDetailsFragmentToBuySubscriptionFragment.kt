/*
 * Describes one navigation action that carries a title, two ints, an optional plan and a program
 * string to the destination. The navigation library reads actionId and arguments to make the move.
 * The arguments getter builds a fresh Bundle on every read, with keys that match the property
 * names.
 */
package app.subscription2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.subscription.plans.PlanList
import java.io.Serializable

data class ActionSubscriptionDetailsFragmentToBuySubscriptionFragment(
    val title: String,
    val comeFrom: Int,
    val selectedPackageForSubscription: Int,
    val medAceSubscriptionPlan: PlanList?,
    val selectedProgram: String
) : NavDirections {
    override val actionId: Int = R.id.action_subscriptionDetailsFragment_to_buySubscriptionFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("title", this.title)
            bundle.putInt("comeFrom", this.comeFrom)
            bundle.putInt("selectedPackageForSubscription", this.selectedPackageForSubscription)
            // The check tests PlanList's declared class, not the value, so the branch is fixed by
            // the type and a null plan is stored as null under the key. If PlanList were neither
            // Parcelable nor Serializable, every read of arguments would throw.
            if (Parcelable::class.java.isAssignableFrom(PlanList::class.java)) {
                bundle.putParcelable("medAceSubscriptionPlan", medAceSubscriptionPlan as? Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(PlanList::class.java)) {
                bundle.putSerializable("medAceSubscriptionPlan", medAceSubscriptionPlan as Serializable?)
            } else {
                throw UnsupportedOperationException("${PlanList::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putString("selectedProgram", this.selectedProgram)
            return bundle
        }
}
