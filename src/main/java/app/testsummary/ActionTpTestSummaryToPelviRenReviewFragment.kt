/*
 * Builds the navigation action that leads from the test summary screen to the question review
 * screen. It carries the chosen question's identifiers and the topic, chapter and subject titles.
 * The arguments getter packs these into a new Bundle under fixed string keys each time it is read,
 * so the screen that receives them must read the same key spellings.
 */
package app.testsummary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

data class ActionTpTestSummaryToPelviRenReviewFragment(
    val testType: TestOfferingType,
    val blockId: String,
    val seqId: String,
    val pblockId: String,
    val questionNo: Int,
    val courseId: String,
    val totalQuestion: Int,
    val topicTitle: String?,
    val chapterTitle: String?,
    val subjectTitle: String?,
    val isFromPeltetixBookmark: Boolean
) : NavDirections {
  /**
   * Navigation looks up the destination in the graph by this action id and hands it the Bundle
   * below.
   */
  override val actionId: Int = R.id.action_tpTestSummary_to_pelviRenReviewFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check is made on the class, not on the value, so every call takes the same branch.
      // Parcelable is tried first, so a type that implements both interfaces is stored as
      // Parcelable. Enums are Serializable, so they take the second branch. A type that is neither
      // makes reading the arguments throw, and no navigation happens.
      if (Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
        result.putParcelable("test_type", this.testType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
        result.putSerializable("test_type", this.testType as Serializable)
      } else {
        throw UnsupportedOperationException(TestOfferingType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The keys mix forms ("block_id" and "course_id" beside "seqId" and "pblockId"). Null titles
      // are still written, so their keys exist with null values.
      result.putString("block_id", this.blockId)
      result.putString("seqId", this.seqId)
      result.putString("pblockId", this.pblockId)
      result.putInt("questionNo", this.questionNo)
      result.putString("course_id", this.courseId)
      result.putInt("totalQuestion", this.totalQuestion)
      result.putString("topicTitle", this.topicTitle)
      result.putString("chapterTitle",this.chapterTitle)
      result.putString("subjectTitle",this.subjectTitle)
      result.putBoolean("isFromPeltetixBookmark",this.isFromPeltetixBookmark)
      return result
    }
}
