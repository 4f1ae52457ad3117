/*
 * Navigation action from the dissection video modules screen to subscription details. It carries
 * the same four arguments under the same keys as the BS list action, and each read of arguments
 * builds a new Bundle, so editing a returned Bundle leaves this object unchanged.
 */
package app.dissection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

data class ActionDissectionVideoModulesFragmentToSubscriptionDetailsFragment(
  val title: String,
  val comeFrom: Int = 2784,
  val selectedSubscriptionPackage: Int = 2786,
  val selectedProgram: String = "BS"
) : NavDirections {

  override val actionId: Int =
      R.id.action_DissectionVideoModulesFragment_to_subscriptionDetailsFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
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
