/*
 * Describes the navigation action from the submit-test dialog to the ZenleVan destination. It
 * holds the values the destination needs and packs them into a fresh Bundle each time the
 * navigation component reads `arguments`. The key strings here must match the ones the destination
 * reads back.
 */
package dordetro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

data class ActionSubmitTestDialogFragmentToZenleVan(
    val testType: TestOfferingType,
    val blockId: String,
    val seqId: String,
    val topicName: String,
    val courseId: String,
    val logCleverTap: Boolean = true,
    val scheduleTestType: String?
) : NavDirections {
    override val actionId: Int = R.id.action_submitTestDialogFragment_to_ZenleVan

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // The check is on the class, not the value, so every call takes the same branch:
            // Parcelable wins if both apply, and a type that is neither makes every read of
            // `arguments` throw.
            if (Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                result.putParcelable("test_type", this.testType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                result.putSerializable("test_type", this.testType as Serializable)
            } else {
                throw UnsupportedOperationException(TestOfferingType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("block_id", this.blockId)
            result.putBoolean("logCleverTap", this.logCleverTap)
            result.putString("seqId", this.seqId)
            result.putString("topic_name", this.topicName)
            result.putString("course_id", this.courseId)
            // A null scheduleTestType is still stored under its key, so the key is present with a
            // null value.
            result.putString("scheduleTestType", this.scheduleTestType)
            return result
        }
}
