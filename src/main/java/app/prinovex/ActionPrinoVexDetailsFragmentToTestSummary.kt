/*
 * Describes the navigation action from the details screen to the test summary. It carries a test
 * type, ids, a topic name, an optional schedule type and titles, and a flag. Each read of
 * arguments builds a new Bundle, storing testType as Parcelable or Serializable according to
 * TestOfferingType's class; the getter throws UnsupportedOperationException if it is neither.
 * equals and hashCode use all nine constructor values.
 */
package app.prinovex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

class ActionPrinoVexDetailsFragmentToTestSummary(
    val testType: TestOfferingType,
    val blockId: String,
    val seqId: String,
    val topicName: String,
    val courseId: String,
    val scheduleTestType: String?,
    val chapterTitle: String?,
    val subjectTitle: String?,
    val logCleverTap: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.action_prinoVexDetailsFragment_to_testSummary

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // The branch depends only on the TestOfferingType class, so the same branch runs on every
        // call and either always succeeds or always throws.
        if (Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
            bundle.putParcelable("test_type", this.testType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
            bundle.putSerializable("test_type", this.testType as Serializable)
        } else {
            throw UnsupportedOperationException(TestOfferingType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        bundle.putString("block_id", this.blockId)
        // Some keys here are camelCase ("seqId", "chapterTitle", "subjectTitle"), where the
        // PelviRen action uses "seq_id", "chapter_title" and "subject_title". Each key must match
        // what the test summary reads, so the two actions' keys are not interchangeable.
        bundle.putString("seqId", this.seqId)
        bundle.putString("topic_name", this.topicName)
        bundle.putString("course_id", this.courseId)
        bundle.putBoolean("logCleverTap", this.logCleverTap)
        // The three nullable Strings are written even when null, so their keys are always present
        // in the Bundle.
        bundle.putString("scheduleTestType", this.scheduleTestType)
        bundle.putString("chapterTitle", this.chapterTitle)
        bundle.putString("subjectTitle", this.subjectTitle)
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === (other)) return true
        if (other == null || other !is ActionPrinoVexDetailsFragmentToTestSummary) return false
        if (testType != other.testType) return false
        if (blockId != other.blockId) return false
        if (seqId != other.seqId) return false
        if (topicName != other.topicName) return false
        if (courseId != other.courseId) return false
        if (logCleverTap != other.logCleverTap) return false
        if (scheduleTestType != other.scheduleTestType) return false
        if (chapterTitle != other.chapterTitle) return false
        if (subjectTitle != other.subjectTitle) return false
        return true
    }

    override fun hashCode(): Int {
        var result = testType.hashCode()
        result = 31 * result + blockId.hashCode()
        result = 31 * result + seqId.hashCode()
        result = 31 * result + topicName.hashCode()
        result = 31 * result + courseId.hashCode()
        result = 31 * result + (if (logCleverTap) 1 else 0)
        // Each nullable field adds 0 when null; with all three null, the last three steps only
        // multiply the running result by 31 three times.
        result = 31 * result + (scheduleTestType?.hashCode() ?: 0)
        result = 31 * result + (chapterTitle?.hashCode() ?: 0)
        result = 31 * result + (subjectTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "ActionPrinoVexDetailsFragmentToTestSummary(testType=$testType, blockId=$blockId, seqId=$seqId, topicName=$topicName, courseId=$courseId, logCleverTap=$logCleverTap, scheduleTestType=$scheduleTestType, chapterTitle=$chapterTitle, subjectTitle=$subjectTitle)"
}
