/*
 * Builds the navigation request from the dashboard to a course's topic list, passing the Courses
 * object and a programType string. Both fields feed the Bundle, equals and hashCode, so requests
 * for an equal course and program compare equal.
 */
package app.alranix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.home.Courses
import java.io.Serializable

class ActionToTopicList(val course: Courses, val programType: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_basicScienceDashboardFragment_to_topicListFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Courses::class.java)) {
                // The key is "Course" with a capital C, unlike the field name. Bundle keys are
                // case-sensitive, so the reading side must use this exact spelling.
                result.putParcelable("Course", this.course as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Courses::class.java)) {
                result.putSerializable("Course", this.course as Serializable)
            } else {
                throw UnsupportedOperationException(Courses::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("programType", this.programType)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToTopicList) {
            return false
        }
        if (course != other.course) {
            return false
        }
        if (programType != other.programType) {
            return false
        }
        return true
    }

    /**
     * Two-field hash: a course hash of 10 with a programType hash of 5 gives 10 * 31 + 5 = 315.
     */
    override fun hashCode(): Int = course.hashCode() * 31 + programType.hashCode()

    override fun toString(): String =
        "ActionBasicScienceDashboardFragmentToTopicListFragment(Course=$course, programType=$programType)"
}
