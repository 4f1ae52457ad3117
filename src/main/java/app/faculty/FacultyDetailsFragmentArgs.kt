/*
 * Rebuilds the faculty details screen's arguments from a Bundle and requires a non-null TpUser
 * under facultyItem.
 */
package app.faculty

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.data.room.entities.TpUser
import java.io.Serializable

data class FacultyDetailsFragmentArgs(val facultyItem: TpUser) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FacultyDetailsFragmentArgs {
      // Uses this class's loader so the stored TpUser can be unmarshalled when it is read.
      bundle.classLoader = FacultyDetailsFragmentArgs::class.java.classLoader
      val __facultyItem : TpUser?
      if (bundle.containsKey("facultyItem")) {
        if (Parcelable::class.java.isAssignableFrom(TpUser::class.java) ||
            Serializable::class.java.isAssignableFrom(TpUser::class.java)) {
          __facultyItem = bundle.get("facultyItem") as TpUser?
        } else {
          throw UnsupportedOperationException(TpUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A missing key and a stored null both end in IllegalArgumentException, with different
        // messages. Callers therefore get either a TpUser or an exception.
        if (__facultyItem == null) {
          throw IllegalArgumentException("Argument \"facultyItem\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"facultyItem\" is missing and does not have an android:defaultValue")
      }
      return FacultyDetailsFragmentArgs(__facultyItem)
    }
  }
}
