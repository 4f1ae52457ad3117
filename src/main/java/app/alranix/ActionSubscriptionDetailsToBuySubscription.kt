/*
 * Describes one navigation action from subscription details to the purchase screen. Only title
 * comes from the caller; the other four values are fixed, including a plan that is always null.
 * Each read of arguments builds a new Bundle, and equals, hashCode and toString cover all five
 * values.
 */
package app.alranix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.subscription.plans.PlanList
import java.io.Serializable

class ActionSubscriptionDetailsToBuySubscription(
    public val title: String
) : NavDirections {
  public val comeFrom: Int = 2784

  public val selectedPackageForSubscription: Int = 2786

  /**
   * Always null here, so the destination always receives a null plan under this key.
   */
  public val medAceSubscriptionPlan: PlanList? = null

  public val selectedProgram: String = "BS"

  public override val actionId: Int = R.id.action_subscriptionDetailsFragment_to_buySubscriptionFragment

  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      result.putString("title", this.title)
      result.putInt("comeFrom", this.comeFrom)
      result.putInt("selectedPackageForSubscription", this.selectedPackageForSubscription)
      // The type test runs on PlanList itself, so it can still throw even though the value stored
      // is null.
      if (Parcelable::class.java.isAssignableFrom(PlanList::class.java)) {
        // The cast is to a nullable type, so the null plan passes through the cast without
        // failing.
        result.putParcelable("medAceSubscriptionPlan", this.medAceSubscriptionPlan as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PlanList::class.java)) {
        result.putSerializable("medAceSubscriptionPlan", this.medAceSubscriptionPlan as
            Serializable?)
      } else {
        throw UnsupportedOperationException(PlanList::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("selectedProgram", this.selectedProgram)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class.java != this::class.java) return false

    other as ActionSubscriptionDetailsToBuySubscription

    if (this.title != other.title) return false
    if (this.comeFrom != other.comeFrom) return false
    if (this.selectedPackageForSubscription != other.selectedPackageForSubscription) return false
    if (this.medAceSubscriptionPlan != other.medAceSubscriptionPlan) return false
    if (this.selectedProgram != other.selectedProgram) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = this.title.hashCode()
    result = 31 * result + comeFrom
    result = 31 * result + selectedPackageForSubscription
    // A null plan contributes 0 at this step, which is always the case for this class.
    result = 31 * result + (medAceSubscriptionPlan?.hashCode() ?: 0)
    result = 31 * result + selectedProgram.hashCode()
    return result
  }

  public override fun toString(): String {
    return ("ActionSubscriptionDetailsFragmentToBuySubscriptionFragment(title=${this.title}, comeFrom=${this.comeFrom}, selectedPackageForSubscription=${this.selectedPackageForSubscription}, medAceSubscriptionPlan=${this.medAceSubscriptionPlan}, selectedProgram=${this.selectedProgram})")
  }
}
