/*
 * Describes the navigation from the study plan list to the delete sheet. It packs the message and
 * position under the same keys that DeleteListItemBottomSheetArgs.fromBundle reads.
 */
package app.studyplan

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

data class DeleteStudyPlanAction(
  val deleteMessage: String,
  val itemPosition: Int
) : NavDirections {
  override val actionId: Int = R.id.action_studyPlansFragment_to_genericDeleteListItemBottomSheetFragment

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      // A new Bundle is built each time arguments is read.
      val result = Bundle()
      result.putString("delete_message", this.deleteMessage)
      result.putInt("item_position", this.itemPosition)
      return result
    }

  override fun toString(): String =
    "ActionStudyPlansFragmentToGenericDeleteListItemBottomSheetFragment(deleteMessage=" + deleteMessage +
        ", itemPosition=" + itemPosition + ')'
}
