/*
 * Carries the seven values for the navigation action from the subjective test screen to the
 * DordeTro dialog. Each read of arguments builds a new Bundle under fixed string keys. The test
 * type is stored as a Parcelable or a Serializable, depending on how TestOfferingType is declared,
 * and the rest are stored as string entries.
 */
package app.test.subjective

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

data class ActionTestSubjectiveFragmentToDordeTroDialogFragment(
    @JvmField val testType: TestOfferingType,
    @JvmField val testCategory: String,
    @JvmField val blockId: String,
    @JvmField val seqId: String,
    @JvmField val topicId: String,
    @JvmField val courseId: String,
    @JvmField val scheduleTestType: String?
) : NavDirections {

    // Converts the arguments into a Bundle for navigation
    override val arguments: Bundle
        get() = Bundle().apply {
            // Check if the object is Parcelable or Serializable
            when {
                // The first matching branch wins, so a type implementing both interfaces is stored
                // as a Parcelable. The cast holds because this branch runs only when Parcelable is
                // assignable from TestOfferingType.
                Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java) -> putParcelable("test_type", testType as Parcelable)
                Serializable::class.java.isAssignableFrom(TestOfferingType::class.java) -> putSerializable("test_type", testType)
                else -> throw UnsupportedOperationException("${TestOfferingType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            // Add all other arguments to the bundle
            putString("test_category", testCategory)
            putString("block_id", blockId)
            putString("seq_id", seqId)
            putString("topic_id", topicId)
            putString("course_id", courseId)
            // A null scheduleTestType is still written, so the key exists with a null value
            // instead of being absent.
            putString("scheduleTestType", scheduleTestType)
        }

    // The action ID for navigation
    override val actionId: Int = R.id.action_testSubjectiveFragment_to_dordeTroDialogFragment
}
