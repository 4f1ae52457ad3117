/*
 * Builds the navigation action to the filter screen, putting a nullable CourseItem under "course"
 * and a showAll flag, which defaults to true, into a new Bundle each time arguments is read.
 */
package app.belrito.fragments

import android.os.Bundle
import android.os.Parcelable
import com.zentatra.medace.R
import com.zentatra.medace.api.course.CourseItem
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionRecentUpdatesToFilter(val course: CourseItem?, val showAll : Boolean = true) : NavDirections {
    override val actionId: Int get() = R.id.action_recent_updates_to_filter

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CourseItem::class.java)) {
            // A null course is stored as a null entry, so the key is still present;
            // RecentUpdatesFilterArgs.fromBundle requires that key and accepts the null value.
            result.putParcelable("course", course as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CourseItem::class.java)) {
            result.putSerializable("course", course as Serializable?)
        } else {
            throw UnsupportedOperationException(CourseItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("showAll", showAll)
        return result
    }

    override fun toString(): String {
        return "ActionRecentUpdatesToFilter(course=$course, showAll=$showAll)"
    }
}
