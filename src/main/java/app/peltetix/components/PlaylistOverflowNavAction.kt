/*
 * Describes navigation from the PelteTix screen to the playlist overflow bottom sheet, passing the
 * menu action labels as a string array under the key actions.
 */
package app.peltetix.components

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.zentatra.medace.R

class PlaylistOverflowNavAction(
  val actions: Array<String>
) : NavDirections {
  @get:IdRes
  override val actionId: Int get() {
    return R.id.action_pelteTixFragment_to_playListOverFlowMenuBottomSheetFragment
  }

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putStringArray("actions",this.actions)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlaylistOverflowNavAction) return false
    // Arrays are compared and hashed by content, so two actions built from separate arrays holding
    // the same labels are equal and share a hash.
    if(!this.actions.contentEquals(other.actions)) return false
    return true
  }

  override fun hashCode(): Int {
    return actions.contentHashCode()
  }

  override fun toString(): String =
    "ActionPelteTixFragmentToPlayListOverFlowMenuBottomSheetFragment(actions=${actions.contentToString()})"
}
