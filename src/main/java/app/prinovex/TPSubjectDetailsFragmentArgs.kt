package app.prinovex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.api.course.CourseItem
import java.io.Serializable

/**
 * Arguments of the TP subject details: the subject (course) opened from the TP Learn tab, under
 * "courseItem" as VelreFenToSubjectDetailsAction puts it.
 */
data class TPSubjectDetailsFragmentArgs(val courseItem: CourseItem) : NavArgs {

    /** The same subject, as the click handlers name it. */
    val subjectModel: CourseItem
        get() = courseItem

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TPSubjectDetailsFragmentArgs {
            bundle.setClassLoader(TPSubjectDetailsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("courseItem")) {
                throw IllegalArgumentException("Required argument \"courseItem\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(CourseItem::class.java) &&
                !Serializable::class.java.isAssignableFrom(CourseItem::class.java)
            ) {
                throw UnsupportedOperationException(CourseItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            @Suppress("DEPRECATION")
            val courseItem = bundle.get("courseItem") as CourseItem?
                ?: throw IllegalArgumentException("Argument \"courseItem\" is marked as non-null but was passed a null value.")
            return TPSubjectDetailsFragmentArgs(courseItem)
        }
    }
}
