/*
 * Navigation action from the faculty list to faculty details, passing one TpUser under the key
 * facultyItem.
 */
package app.faculty

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.data.room.entities.TpUser
import java.io.Serializable

data class ActionFacultyListFragmentToFacultyDetailsFragment(val facultyItem: TpUser) :
    NavDirections {
  override val actionId: Int = R.id.action_facultyListFragment_to_facultyDetailsFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Checked on each read of arguments: a Parcelable TpUser is stored as Parcelable, otherwise
      // a Serializable one as Serializable. Any other class makes the getter throw
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(TpUser::class.java)) {
        result.putParcelable("facultyItem", this.facultyItem as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TpUser::class.java)) {
        result.putSerializable("facultyItem", this.facultyItem as Serializable)
      } else {
        throw UnsupportedOperationException(TpUser::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
