/*
 * Describes the navigation from the PelviRen screen to the times-up dialog, carrying the test
 * identity, topic, course and an optional schedule type. [arguments] builds a new Bundle on each
 * read. equals and hashCode cover the same six fields, so actions with equal values are
 * interchangeable.
 */
package app.pelviren.internal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

public class PelviRenToTimesUpDialogAction(
  testType: TestOfferingType,
  blockId: String,
  seqId: String,
  public val topicName: String,
  public val courseId: String,
  public val scheduleTestType: String?
) : NavDirections {
  public override val actionId: Int = R.id.action_pelviRenFragment_to_timesUpDialogFragment

  public val testType: TestOfferingType

  public val blockId: String

  public val seqId: String

  init {
    this.testType = testType
    this.blockId = blockId
    this.seqId = seqId
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Chosen by the class of TestOfferingType, so one branch is fixed for every call. An enum
      // takes the Serializable branch, and a type with neither interface makes each read of
      // arguments throw.
      if (Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
        result.putParcelable("test_type", this.testType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
        result.putSerializable("test_type", this.testType as Serializable)
      } else {
        throw UnsupportedOperationException(TestOfferingType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("block_id", this.blockId)
      // Key names must match what the dialog reads. The sequence id goes under seq_id here.
      result.putString("seq_id", this.seqId)
      result.putString("topic_name", this.topicName)
      result.putString("course_id", this.courseId)
      // A null scheduleTestType is stored as a null entry, not skipped.
      result.putString("scheduleTestType", this.scheduleTestType)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PelviRenToTimesUpDialogAction) return false

    if (this.testType != other.testType) return false
    if (this.blockId != other.blockId) return false
    if (this.seqId != other.seqId) return false
    if (this.topicName != other.topicName) return false
    if (this.courseId != other.courseId) return false
    if (this.scheduleTestType != other.scheduleTestType) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = testType.hashCode()
    result = 31 * result + blockId.hashCode()
    result = 31 * result + seqId.hashCode()
    result = 31 * result + topicName.hashCode()
    result = 31 * result + courseId.hashCode()
    // A null scheduleTestType adds 0, so null and a string hashing to 0 collide here, but equals
    // still tells them apart.
    result = 31 * result + (scheduleTestType?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "ActionPelviRenFragmentToTimesUpDialogFragment(testType=$testType, blockId=$blockId, seqId=$seqId, topicName=$topicName, courseId=$courseId, scheduleTestType=$scheduleTestType)"
}
