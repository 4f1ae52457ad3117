/*
 * Describes navigation from the PelteTix screen to video downloads, passing one program type
 * string under the key programType, which defaults to "BS" when none is given.
 */
package app.peltetix.components

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.zentatra.medace.R

class VideoDownloadsNavAction(
  val programType: String = "BS"
) : NavDirections {
  @get:IdRes
  override val actionId: Int get() {
    return R.id.action_pelteTixFragment_to_videoDownloadsFragment
  }

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("programType",this.programType)
    return result
  }

  /**
   * Only programType takes part in equality and hashing, so two actions with the same program type
   * are interchangeable.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoDownloadsNavAction) return false
    if (this.programType != other.programType) return false

    return true
  }

  override fun hashCode(): Int {
    return programType.hashCode()
  }

  override fun toString(): String = "ActionPelteTixFragmentToVideoDownloadsFragment(programType=${programType})"
}
