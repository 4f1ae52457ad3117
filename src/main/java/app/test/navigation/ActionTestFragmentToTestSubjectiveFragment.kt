/*
 * Builds the arguments for the action from the test screen to the subjective test screen. It
 * carries the same test, block, course and timing keys as the PelviRen directions, plus
 * topicStatus, and each read of arguments returns a newly built Bundle.
 */
package app.test.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

data class ActionTestFragmentToTestSubjectiveFragment(
    val testType: TestOfferingType,
    val blockId: String,
    val seqId: String,
    val courseId: String,
    val topicName: String,
    val testDuration: Int,
    val timeSpent:Long,
    val scheduleTestType: String?,
    val topicStatus: Int
) : NavDirections {

    override val actionId: Int = R.id.action_testFragment_to_testSubjectiveFragment
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The choice rests on the declared class alone, so for a given TestOfferingType either
            // every read succeeds or every read throws.
            if (Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                bundle.putParcelable("test_type", this.testType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                bundle.putSerializable("test_type", this.testType as Serializable)
            } else {
                throw UnsupportedOperationException(TestOfferingType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putString("block_id", this.blockId)
            bundle.putString("seq_id", this.seqId)
            bundle.putString("course_id", this.courseId)
            bundle.putString("topic_name", this.topicName)
            bundle.putLong("timeSpent", this.timeSpent)
            bundle.putInt("test_duration", this.testDuration)
            bundle.putString("scheduleTestType", this.scheduleTestType)
            // topicStatus is a plain Int with no default, so callers must always supply it.
            bundle.putInt("topicStatus", this.topicStatus)
            return bundle
        }
}
