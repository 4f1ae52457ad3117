/*
 * Builds the arguments for the navigation action from the test screen to the PelviRen screen. The
 * constructor fixes the action id, and each read of arguments builds a fresh Bundle from the
 * properties, storing each value under a fixed string key that a reader must use too.
 */
package app.test.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

data class ActionTestFragmentToPelviRenFragment (
    val testType: TestOfferingType,
    val blockId: String,
    val seqId: String,
    val courseId: String,
    val topicName: String,
    val testDuration: Int,
    val subjectTitle: String = "",
    val chapterTitle: String = "",
    val topicType: String,
    val timeSpent: Long,
    val scheduleTestType: String?): NavDirections {

    override val actionId: Int = R.id.action_testFragment_to_pelviRenFragment
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The branch depends only on the class of TestOfferingType, never on the value, so
            // every read takes the same path; since every Java enum is Serializable, an enum lands
            // in the second branch unless it also implements Parcelable.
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
            // A null scheduleTestType is stored as a null entry under its key, not skipped.
            bundle.putString("scheduleTestType", this.scheduleTestType)
            bundle.putString("subject_title", this.subjectTitle)
            bundle.putString("chapter_title", this.chapterTitle)
            bundle.putString("topicType", this.topicType)
            return bundle
        }
}
