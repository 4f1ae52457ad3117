package app.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.course.CourseItem
import java.io.Serializable

/**
 * From a course shortcut of the test-prep home to the subject details.
 */
data class TpDashboardToSubjectDetailsAction(val courseItem: CourseItem) : NavDirections {
    override val actionId: Int = R.id.action_tpDashboardFragment_to_tpSubjectDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // Stored the way the subject details arguments read it back.
            if (Parcelable::class.java.isAssignableFrom(CourseItem::class.java)) {
                putParcelable("courseItem", courseItem as Parcelable)
            } else {
                putSerializable("courseItem", courseItem as Serializable)
            }
        }
}
