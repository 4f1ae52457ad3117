/*
 * Describes the navigation action to the times-up dialog of the subjective test. It carries the
 * test type, block, sequence, topic name, course and an optional schedule test type. Each read of
 * arguments builds a new Bundle, so changes made to a returned Bundle never reach this object.
 */
package app.test.subjective

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

data class ActionTestSubjectiveFragmentToTimesUpSubjectiveDialogFragment(
    @JvmField val testType: TestOfferingType,
    @JvmField val blockId: String,
    @JvmField val seqId: String,
    @JvmField val topicName: String,
    @JvmField val courseId: String,
    @JvmField val scheduleTestType: String?
) : NavDirections {

    // Generates the bundle for passing arguments to the destination
    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                // The cast holds because this branch is taken only when Parcelable is assignable
                // from TestOfferingType.
                Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java) -> putParcelable("test_type", testType as Parcelable)
                Serializable::class.java.isAssignableFrom(TestOfferingType::class.java) -> putSerializable("test_type", testType)
                else -> throw UnsupportedOperationException(
                    "${TestOfferingType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            putString("block_id", blockId)
            putString("seq_id", seqId)
            putString("topic_name", topicName)
            putString("course_id", courseId)
            // A null scheduleTestType is still written, so the receiver finds the key present with
            // a null value.
            putString("scheduleTestType", scheduleTestType)
        }

    // Provides the action ID to identify the navigation target
    override val actionId: Int = R.id.action_testSubjectiveFragment_to_timesUpSubjectiveDialogFragment
}
