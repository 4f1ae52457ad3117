/*
 * Describes one navigation action. It carries a test's type, identifiers, title, duration and
 * elapsed time, and turns them into the argument Bundle that the navigation library hands to the
 * destination named by actionId. Three string fields and scheduleTestType are fixed at
 * declaration, so every instance sends the same values for them. The data-class equality compares
 * only the seven constructor values.
 */
package app.ui.gt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

public data class ActionGtInstructionsToPelviRen(
  public val testType: TestOfferingType,
  public val blockId: String,
  public val seqId: String,
  public val courseId: String,
  public val topicName: String,
  public val testDuration: Int,
  public val timeSpent: Long,
) : NavDirections {
  public override val actionId: Int = R.id.action_gtInstructionsFragment_to_pelviRenFragment

  public val topicType: String = ""

  public val subjectTitle: String = ""

  public val chapterTitle: String = ""

  public val scheduleTestType: String? = "Grand Test"

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tested first, so a type that is both Parcelable and Serializable is written
      // as a Parcelable. Java enums are Serializable and take the second branch, and any other
      // type throws here each time arguments is read.
      if (Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
        result.putParcelable("test_type", this.testType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
        result.putSerializable("test_type", this.testType as Serializable)
      } else {
        throw UnsupportedOperationException(TestOfferingType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("block_id", this.blockId)
      result.putString("seq_id", this.seqId)
      result.putString("course_id", this.courseId)
      result.putString("topic_name", this.topicName)
      // Keys mix snake_case and camelCase; a reader finds each value only by its exact key, so the
      // keys must stay as written.
      result.putLong("timeSpent", this.timeSpent)
      result.putInt("test_duration", this.testDuration)
      result.putString("scheduleTestType", this.scheduleTestType)
      result.putString("topicType", this.topicType)
      result.putString("subject_title", this.subjectTitle)
      result.putString("chapter_title", this.chapterTitle)
      return result
    }

  /**
   * Folds each field in as 31 * result + field hash, so field order changes the result, and a null
   * scheduleTestType counts as 0. The extra fields are constant, so the hash still agrees with the
   * data-class equals.
   */
  public override fun hashCode(): Int {
    var result = testType.hashCode()
    result = 31 * result + blockId.hashCode()
    result = 31 * result + seqId.hashCode()
    result = 31 * result + courseId.hashCode()
    result = 31 * result + topicName.hashCode()
    result = 31 * result + testDuration.hashCode()
    result = 31 * result + topicType.hashCode()
    result = 31 * result + subjectTitle.hashCode()
    result = 31 * result + chapterTitle.hashCode()
    result = 31 * result + timeSpent.hashCode()
    result = 31 * result + (scheduleTestType?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "ActionGtInstructionsFragmentToPelviRenFragment(testType=" + testType +
      ", blockId=" + blockId + ", seqId=" + seqId + ", courseId=" + courseId +
      ", topicName=" + topicName + ", testDuration=" + testDuration +
      ", topicType=" + topicType + ", subjectTitle=" + subjectTitle +
      ", chapterTitle=" + chapterTitle + ", timeSpent=" + timeSpent +
      ", scheduleTestType=" + scheduleTestType + ")"
}
