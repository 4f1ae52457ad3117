/*
 * Describes the route from the time's-up dialog to the test summary. It carries the test type,
 * block and sequence ids, topic name, course id and an optional schedule type in a freshly built
 * Bundle.
 */
package app.pelviren.internal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

public data class ActionTimesUpDialogToTestSummary(
    public val testType: TestOfferingType,
    public val blockId: String,
    public val seqId: String,
    public val topicName: String,
    public val courseId: String,
    public val scheduleTestType: String?
) : NavDirections {
    public override val actionId: Int = R.id.action_timesUpDialogFragment_to_testsummary

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Same runtime class check as the other actions. Parcelable wins when implemented, and
            // Serializable covers enums. Any other type throws UnsupportedOperationException from
            // the arguments getter.
            if (Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                result.putParcelable("test_type", this.testType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                result.putSerializable("test_type", this.testType as Serializable)
            } else {
                throw UnsupportedOperationException(TestOfferingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("block_id", this.blockId)
            // Written as seqId, whereas the other actions here use seq_id, so the summary
            // destination must read this exact spelling.
            result.putString("seqId", this.seqId)
            result.putString("topic_name", this.topicName)
            result.putString("course_id", this.courseId)
            result.putString("scheduleTestType", this.scheduleTestType)
            return result
        }

    public override fun toString(): String =
        "ActionTimesUpDialogFragmentToTestsummary(testType=$testType, blockId=$blockId, seqId=$seqId, topicName=$topicName, courseId=$courseId, scheduleTestType=$scheduleTestType)"
}
