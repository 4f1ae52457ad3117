/*
 * Describes the navigation action to the subscription details screen. The data class holds a
 * required title and three defaulted values, and reading arguments packs all four into a Bundle
 * under fixed keys.
 */
package app.topic

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

public data class ActionTopicListFragmentToSubscriptionDetailsFragment(
  public val title: String,
  public val comeFrom: Int = 2784,
  public val selectedSubscriptionPackage: Int = 2786,
  public val selectedProgram: String = "BS"
) : NavDirections {
  public override val actionId: Int = R.id.action_topicListFragment_to_subscriptionDetailsFragment

  public override val arguments: Bundle
    get() {
      // A fresh Bundle is built on every read of arguments.
      val result: Bundle = Bundle()
      result.putString("title", this.title)
      result.putInt("comeFrom", comeFrom)
      result.putInt("selectedSubscriptionPackage", selectedSubscriptionPackage)
      result.putString("selectedProgram", this.selectedProgram)
      return result
    }
}
