/*
 * Describes one navigation action to the subscription plan screen. The navigation library reads
 * actionId and arguments, and each read of arguments builds a new Bundle holding the caller's
 * title and three fixed values. Because only title comes from the caller, equals, hashCode and
 * toString in effect tell instances apart by title alone.
 */
package app.alranix

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

class ActionAlraNixToSubscriptionPlan(
    public val title: String
) : NavDirections {
  public val comeFrom: Int = 2784

  /**
   * Written to the Bundle under the key selectedSubscriptionPackage rather than this property's
   * name, so the destination must read that key.
   */
  public val selectedPackage: Int = 2786

  public val selectedProgram: String = "BS"

  public override val actionId: Int = R.id.action_bs_dashboard_to_subscription_plan

  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      result.putString("title", this.title)
      result.putInt("comeFrom", this.comeFrom)
      result.putInt("selectedSubscriptionPackage", this.selectedPackage)
      result.putString("selectedProgram", this.selectedProgram)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class.java != this::class.java) return false

    other as ActionAlraNixToSubscriptionPlan

    if (this.title != other.title) return false
    if (this.comeFrom != other.comeFrom) return false
    if (this.selectedPackage != other.selectedPackage) return false
    if (this.selectedProgram != other.selectedProgram) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = this.title.hashCode()
    // Combines fields in the same order equals compares them, multiplying by 31 each step; the
    // fixed fields add the same amount to every instance.
    result = 31 * result + comeFrom
    result = 31 * result + selectedPackage
    result = 31 * result + selectedProgram.hashCode()
    return result
  }

  public override fun toString(): String {
    return ("ActionAlraNixToSubscriptionPlan(title=${this.title}, comeFrom=${this.comeFrom}, selectedSubscriptionPackage=${this.selectedPackage}, selectedProgram=${this.selectedProgram})")
  }
}
