/*
 * Reads the delete sheet's arguments back from a Bundle. Both the message and the item position
 * are required, and a missing or null one fails with an IllegalArgumentException that names its
 * key.
 */
package app.studyplan

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeleteListItemBottomSheetArgs(
  val deleteMessage: String,
  val itemPosition: Int
) : NavArgs {
  override fun toString(): String =
    "GenericDeleteListItemBottomSheetFragmentArgs(deleteMessage=" + deleteMessage +
        ", itemPosition=" + itemPosition + ')'

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeleteListItemBottomSheetArgs {
      bundle.classLoader = DeleteListItemBottomSheetArgs::class.java.classLoader
      val __deleteMessage : String?
      if (bundle.containsKey("delete_message")) {
        __deleteMessage = bundle.getString("delete_message")
        // The key can be present yet hold null, or hold a value of another type, which getString
        // also reports as null; both cases are rejected here.
        if (__deleteMessage == null) {
          throw IllegalArgumentException("Argument \"delete_message\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"delete_message\" is missing and does not have an android:defaultValue")
      }
      val __itemPosition : Int
      if (bundle.containsKey("item_position")) {
        // getInt cannot tell a stored 0 from a wrongly typed value, so only the key's presence is
        // checked.
        __itemPosition = bundle.getInt("item_position")
      } else {
        throw IllegalArgumentException("Required argument \"item_position\" is missing and does not have an android:defaultValue")
      }
      return DeleteListItemBottomSheetArgs(__deleteMessage, __itemPosition)
    }
  }
}
