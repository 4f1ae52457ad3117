/*
 * Describes the navigation action from the details screen to the PelviRen destination, carrying a
 * test type plus the ids, titles, duration and timing needed to start it. All eleven caller values
 * and the constant topicType are written into a new Bundle each time arguments is read. testType
 * goes in as Parcelable or Serializable depending on TestOfferingType, and the getter throws if it
 * is neither. equals and hashCode compare all twelve values in the same order.
 */
package app.prinovex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

class ActionPrinoVexDetailsFragmentToPelviRenFragment(
    val testType: TestOfferingType,
    val blockId: String,
    val seqId: String,
    val courseId: String,
    val topicName: String,
    val testDuration: Int,
    val subjectTitle: String,
    val chapterTitle: String,
    val logCleverTap: Boolean,
    val timeSpent: Long,
    val scheduleTestType: String?
) : NavDirections {
    /**
     * Fixed for every instance and not taken from the caller, so it reaches the Bundle with the
     * same value each time and never makes two actions differ in equals.
     */
    val topicType: String = ""

    override val actionId: Int get() = R.id.action_prinoVexDetailsFragment_to_pelviRenFragment

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // Keys mix snake_case ("test_type", "block_id") and camelCase ("logCleverTap",
        // "timeSpent"). Each must match the name the destination reads exactly, so renaming one
        // here alone would leave that argument unread.
        bundle.putBoolean("logCleverTap", this.logCleverTap)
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
        // scheduleTestType is the only nullable value; putString stores the null under the key, so
        // the key is still present.
        bundle.putString("scheduleTestType", this.scheduleTestType)
        bundle.putString("subject_title", this.subjectTitle)
        bundle.putString("chapter_title", this.chapterTitle)
        bundle.putString("topicType", this.topicType)
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === (other)) return true
        if (other == null || other !is ActionPrinoVexDetailsFragmentToPelviRenFragment) return false
        if (testType != other.testType) return false
        if (blockId != other.blockId) return false
        if (seqId != other.seqId) return false
        if (courseId != other.courseId) return false
        if (topicName != other.topicName) return false
        if (testDuration != other.testDuration) return false
        if (subjectTitle != other.subjectTitle) return false
        if (chapterTitle != other.chapterTitle) return false
        if (topicType != other.topicType) return false
        if (logCleverTap != other.logCleverTap) return false
        if (timeSpent != other.timeSpent) return false
        if (scheduleTestType != other.scheduleTestType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = testType.hashCode()
        result = 31 * result + blockId.hashCode()
        result = 31 * result + seqId.hashCode()
        result = 31 * result + courseId.hashCode()
        result = 31 * result + topicName.hashCode()
        // testDuration is added as its raw Int value; for example, a running result of 2 and a
        // duration of 30 give 31*2+30 = 92.
        result = 31 * result + testDuration
        result = 31 * result + subjectTitle.hashCode()
        result = 31 * result + chapterTitle.hashCode()
        result = 31 * result + topicType.hashCode()
        result = 31 * result + (if (logCleverTap) 1 else 0)
        // timeSpent is a Long, so its hashCode folds the high and low 32 bits into one Int before
        // mixing; the Int arithmetic here wraps on overflow without error.
        result = 31 * result + timeSpent.hashCode()
        result = 31 * result + (scheduleTestType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "ActionPrinoVexDetailsFragmentToPelviRenFragment(testType=$testType, blockId=$blockId, seqId=$seqId, courseId=$courseId, topicName=$topicName, testDuration=$testDuration, subjectTitle=$subjectTitle, chapterTitle=$chapterTitle, topicType=$topicType, logCleverTap=$logCleverTap, timeSpent=$timeSpent, scheduleTestType=$scheduleTestType)"
}
