/*
 * Carries the arguments of one navigation action and packs them into a Bundle under fixed keys
 * when the navigation library reads them.
 */
package app.testmode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

data class ActionTestModeBottomSheetToPelviRenFragment(
    /** Type of test */
    val testType: TestOfferingType,
    val blockId: String,
    val seqId: String,
    val courseId: String,
    val topicName: String,
    val testDuration: Int,

    val subjectTitle: String,
    val chapterTitle: String,

    val topicType: String = "",

    val timeSpent: Long,

    val scheduleTestType: String? = null
) : NavDirections {
    /**
     * Resource id of the navigation action that these arguments travel with.
     */
    override val actionId: Int = R.id.action_testModeBottomSheet_to_pelviRenFragment

    /**
     * Builds a fresh Bundle on every read. The keys mix snake case and camel case, such as
     * "timeSpent" and "topicType", so a receiver must read these exact names.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Picks how to store testType by checking its class at runtime and tries Parcelable
            // first; if the type implements neither interface, reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                result.putParcelable("test_type", this.testType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                result.putSerializable("test_type", this.testType as Serializable)
            } else {
                throw
                UnsupportedOperationException(TestOfferingType::
                class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("block_id", this.blockId)
            result.putString("seq_id", this.seqId)
            result.putString("course_id", this.courseId)
            result.putString("topic_name", this.topicName)
            result.putLong("timeSpent",timeSpent)
            result.putInt("test_duration", this.testDuration)
            // A null scheduleTestType is stored under its key as a null string.
            result.putString("scheduleTestType",scheduleTestType)
            result.putString("subject_title", this.subjectTitle)
            result.putString("chapter_title", this.chapterTitle)
            result.putString("topicType", this.topicType)
            return result
        }
}
