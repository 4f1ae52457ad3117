/*
 * Navigation directions that carry a test's identity to the destination of
 * action_timesUpDialogFragment_to_zenlevan. Each read of arguments writes the six constructor
 * values into a fresh Bundle under fixed keys, which the destination must read back by the same
 * names.
 */
package app.test.subjective

import android.os.Bundle
import android.os.Parcelable
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import androidx.navigation.NavDirections
import java.io.Serializable

data class TestSummaryAction (
    val testType: TestOfferingType,
    val blockId: String,
    val seqId: String,
    val topicName: String,
    val courseId: String,
    val scheduleTestType: String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_timesUpDialogFragment_to_zenlevan

    /**
     * test_type is stored as Parcelable or as Serializable, depending on what TestOfferingType
     * implements. Enum classes are Serializable, so an enum that is not Parcelable takes the
     * second branch. scheduleTestType may be null and is then stored as a null string, so its key
     * is still present.
     */
    override val arguments: Bundle get() = Bundle().apply {
        // Test Type
        if (Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
            putParcelable("test_type", testType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
            putSerializable("test_type", testType)
        } else {
            // Reached only if the type implements neither interface, in which case every read of
            // arguments throws.
            throw UnsupportedOperationException(
                "${TestOfferingType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }

        // Block ID
        putString("block_id", blockId)

        // Sequence ID
        putString("seqId", seqId)

        // Topic Name
        putString("topic_name", topicName)

        // Course Id
        putString("course_id", courseId)

        // scheduleTestType
        putString("scheduleTestType", scheduleTestType)
    }

    /**
     * Lists all six fields under the action's name rather than under this class's name.
     */
    override fun toString(): String =
        "ActionTimesUpDialogFragmentToZenlevan(testType=$testType, blockId=$blockId, seqId=$seqId, topicName=$topicName, courseId=$courseId, scheduleTestType=$scheduleTestType)"

}
