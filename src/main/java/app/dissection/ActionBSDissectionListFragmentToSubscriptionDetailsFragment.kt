/*
 * Navigation action from the BS dissection list to subscription details. Reading arguments packs
 * title, comeFrom, selectedSubscriptionPackage and selectedProgram into a new Bundle each time,
 * and the constructor defaults fill in any value the caller leaves out.
 */
package app.dissection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

data class ActionBSDissectionListFragmentToSubscriptionDetailsFragment(
  val title: String,
  val comeFrom: Int = 2784,
  val selectedSubscriptionPackage: Int = 2786,
  val selectedProgram: String = "BS"
) : NavDirections {

  override val actionId: Int =
      R.id.action_BSDissectionListFragment_to_subscriptionDetailsFragment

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
