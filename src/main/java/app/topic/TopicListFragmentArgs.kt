/*
 * Holds the two required arguments of the topic list screen and rebuilds them from a Bundle. It
 * throws instead of returning partial values when one is missing or null.
 */
package app.topic

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.api.home.Courses
import java.io.Serializable

public data class TopicListFragmentArgs(
  public val Course: Courses,
  public val programType: String
) : NavArgs {
  /** The subject (course), as the screen names it (Java reads getCourse(), the same value). */
  @get:JvmName("courseAlias")
  public val course: Courses
    get() = Course

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TopicListFragmentArgs {
      // Setting the class loader lets the Bundle unparcel app classes such as Courses; without it,
      // reading them can fail.
      bundle.setClassLoader(TopicListFragmentArgs::class.java.getClassLoader())
      val __course: Courses?
      if (bundle.containsKey("Course")) {
        // The check is on the declared type, so it gives the same answer for every bundle. A
        // stored value of another type fails the cast with ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(Courses::class.java) ||
            Serializable::class.java.isAssignableFrom(Courses::class.java)) {
          __course = bundle.get("Course") as Courses?
        } else {
          throw UnsupportedOperationException(Courses::class.java.getName().plus(" must implement Parcelable or Serializable or must be an Enum."))
        }
        if (__course == null) {
          throw IllegalArgumentException("Argument \"Course\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"Course\" is missing and does not have an android:defaultValue")
      }
      // Course is checked first, so when both keys are missing the error names Course.
      val __programType: String?
      if (bundle.containsKey("programType")) {
        __programType = bundle.getString("programType")
        if (__programType == null) {
          throw
              IllegalArgumentException("Argument \"programType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw
            IllegalArgumentException("Required argument \"programType\" is missing and does not have an android:defaultValue")
      }
      return TopicListFragmentArgs(__course, __programType)
    }
  }
}
