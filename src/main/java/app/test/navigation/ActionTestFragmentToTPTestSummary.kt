/*
 * Builds the arguments for the action from the test screen to the TP test summary. Each read of
 * arguments makes a new Bundle; its keys differ from the sibling directions (here "seqId",
 * "chapterTitle", "subjectTitle"), so a reader must use exactly these strings.
 */
package app.test.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

data class ActionTestFragmentToTPTestSummary (
    val testType: TestOfferingType,
    val blockId: String,
    val seqId: String,
    val topicName: String,
    val courseId: String,
    val logCleverTap: Boolean = false,
    val scheduleTestType: String?,
    val chapterTitle: String?,
    val subjectTitle: String?): NavDirections {

    override val actionId: Int = R.id.action_testFragment_to_TPTestSummary
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is checked first, then Serializable; a type that is neither makes every
            // read of arguments throw, not just some.
            if (Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                bundle.putParcelable("test_type", this.testType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                bundle.putSerializable("test_type", this.testType as Serializable)
            } else {
                throw UnsupportedOperationException(TestOfferingType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putString("block_id", this.blockId)
            bundle.putString("seqId", this.seqId)
            bundle.putString("topic_name", this.topicName)
            bundle.putString("course_id", this.courseId)
            // Written even when left at its default of false, so the key is always present.
            bundle.putBoolean("logCleverTap", this.logCleverTap)
            bundle.putString("scheduleTestType", this.scheduleTestType)
            // The nullable titles go in as null entries when absent, with no default applied here.
            bundle.putString("chapterTitle", this.chapterTitle)
            bundle.putString("subjectTitle", this.subjectTitle)
            return bundle
        }
}
