/*
 * Navigation action from faculty updates to the filter screen, passing an optional course and a
 * showAll flag that defaults to true.
 */
package app.faculty

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.course.CourseItem
import java.io.Serializable

data class ActionFacultyUpdatesToFilter(val course: CourseItem?, val showAll: Boolean = true) :
    NavDirections {

  override val actionId: Int = R.id.action_faculty_updates_to_filter

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The course may be null, and a null is put under the key unchanged. Only the CourseItem
      // class check decides which put method is used or whether the getter throws.
      if (Parcelable::class.java.isAssignableFrom(CourseItem::class.java)) {
        result.putParcelable("course", this.course as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CourseItem::class.java)) {
        result.putSerializable("course", this.course as Serializable?)
      } else {
        throw UnsupportedOperationException(CourseItem::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("showAll", this.showAll)
      return result
    }
}
