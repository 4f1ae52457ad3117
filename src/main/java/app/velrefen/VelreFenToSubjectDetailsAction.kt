/*
 * Navigation directions to the subject details destination that carry one CourseItem, with
 * equality, hash code and string form all based on that item.
 */
package app.velrefen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.course.CourseItem
import java.io.Serializable

class VelreFenToSubjectDetailsAction(val courseItem: CourseItem) : NavDirections {
    override val actionId: Int
        get() = R.id.action_velreFenFragment_to_tpSubjectDetailsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type check runs on every read, and Parcelable takes priority over Serializable.
            // If CourseItem is neither, reading arguments throws UnsupportedOperationException, so
            // the action fails only when its arguments are read.
            if (Parcelable::class.java.isAssignableFrom(CourseItem::class.java)) {
                result.putParcelable("courseItem", this.courseItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CourseItem::class.java)) {
                result.putSerializable("courseItem", this.courseItem as Serializable)
            } else {
                throw UnsupportedOperationException(CourseItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VelreFenToSubjectDetailsAction) return false
        if (this.courseItem != other.courseItem) return false
        return true
    }

    /**
     * This matches equals, so two actions for equal items have the same hash.
     */
    override fun hashCode(): Int = courseItem.hashCode()
    override fun toString(): String = "ActionVelreFenFragmentToTpSubjectDetailsFragment(courseItem=$courseItem)"
}
