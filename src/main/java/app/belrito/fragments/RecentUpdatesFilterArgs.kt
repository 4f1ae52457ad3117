/*
 * Rebuilds the filter screen's arguments from a Bundle. The "course" key must be present, but its
 * value may be null. showAll defaults to false when absent, unlike the true default in
 * ActionRecentUpdatesToFilter.
 */
package app.belrito.fragments

import android.os.Bundle
import android.os.Parcelable
import com.zentatra.medace.api.course.CourseItem
import androidx.navigation.NavArgs
import java.io.Serializable

data class RecentUpdatesFilterArgs(
        val course: CourseItem?,
        val showAll : Boolean = false
)
    : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecentUpdatesFilterArgs {
            bundle.classLoader = RecentUpdatesFilterArgs::class.java.classLoader
            val __course : CourseItem?
            if (bundle.containsKey("course")) {
                // The check is made on the declared CourseItem class, so it gives the same result
                // for every Bundle; bundle.get returns the stored object, and the nullable cast
                // lets a null pass through.
                if (Parcelable::class.java.isAssignableFrom(CourseItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(CourseItem::class.java)) {
                    __course = bundle.get("course") as CourseItem?
                } else {
                    throw UnsupportedOperationException(CourseItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"course\" is missing and does not have an android:defaultValue")
            }
            val showAll : Boolean
            if (bundle.containsKey("showAll")) {
                showAll = bundle.getBoolean("showAll")
            }else{
                showAll = false;
            }

            return RecentUpdatesFilterArgs (__course, showAll)
        }
    }

    override fun toString(): String {
        return "RecentUpdatesBottomSheetFragmentArgs(course=$course, showAll=$showAll)"
    }
}
