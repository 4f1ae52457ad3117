/*
 * Describes one navigation from the PelviRen screen to the test summary destination. The
 * constructor captures the test identity, topic, course and optional titles. [arguments] packs
 * them into a fresh Bundle each time the navigation library reads it. equals and hashCode compare
 * every argument field, so two actions built from the same values count as equal.
 */
package app.pelviren.internal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

public class PelviRenToTestSummaryAction(
  testType: TestOfferingType,
  blockId: String,
  seqId: String,
  public val topicName: String,
  public val courseId: String,
  public val scheduleTestType: String?,
  public val chapterTitle: String?,
  public val subjectTitle: String?
) : NavDirections {
  /**
   * Never set to anything but true, so it is sent as a fixed flag and never makes two actions
   * differ.
   */
  public val logCleverTap: Boolean = true

  public override val actionId: Int = R.id.action_pelviRenFragment_to_testsummary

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
      // The check runs on the class, not the value, so the same branch wins on every call. Enums
      // are Serializable in Java and land in the second branch. A type that is neither makes every
      // read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
        result.putParcelable("test_type", this.testType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
        result.putSerializable("test_type", this.testType as Serializable)
      } else {
        throw UnsupportedOperationException(TestOfferingType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("block_id", this.blockId)
      // The receiver must read these exact keys. This one is seqId, while the times-up action
      // writes seq_id. Null titles are stored as null entries rather than left out.
      result.putString("seqId", this.seqId)
      result.putString("topic_name", this.topicName)
      result.putString("course_id", this.courseId)
      result.putString("scheduleTestType", this.scheduleTestType)
      result.putString("chapterTitle", this.chapterTitle)
      result.putString("subjectTitle", this.subjectTitle)
      result.putBoolean("logCleverTap", this.logCleverTap)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PelviRenToTestSummaryAction) return false

    if (this.testType != other.testType) return false
    if (this.blockId != other.blockId) return false
    if (this.seqId != other.seqId) return false
    if (this.topicName != other.topicName) return false
    if (this.courseId != other.courseId) return false
    if (this.scheduleTestType != other.scheduleTestType) return false
    if (this.chapterTitle != other.chapterTitle) return false
    if (this.subjectTitle != other.subjectTitle) return false
    if (this.logCleverTap != other.logCleverTap) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = testType.hashCode()
    result = 31 * result + blockId.hashCode()
    result = 31 * result + seqId.hashCode()
    result = 31 * result + topicName.hashCode()
    result = 31 * result + courseId.hashCode()
    // Null fields add 0, here through the elvis and below through Kotlin's nullable hashCode. The
    // constant true flag always adds 1.
    result = 31 * result + (scheduleTestType?.hashCode() ?: 0)
    result = 31 * result + chapterTitle.hashCode()
    result = 31 * result + subjectTitle.hashCode()
    result = 31 * result + (if (logCleverTap) 1 else 0)
    return result
  }

  public override fun toString(): String =
      "ActionPelviRenFragmentToTestsummary(testType=$testType, blockId=$blockId, seqId=$seqId, topicName=$topicName, courseId=$courseId, scheduleTestType=$scheduleTestType, chapterTitle=$chapterTitle, subjectTitle=$subjectTitle, logCleverTap=$logCleverTap)"
}
