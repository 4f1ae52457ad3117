/*
 * Navigation action from the test screen to the ZenleVan destination, carrying the offering type,
 * identifiers, a topic name, a tracking flag and an optional schedule test type. Each read of
 * arguments builds a new Bundle.
 */
package app.test.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

data class ActionTestFragmentToZenleVan(
    val testType: TestOfferingType,
    val blockId: String,
    val seqId: String,
    val topicName: String,
    val courseId: String,
    val logCleverTap: Boolean,
    val scheduleTestType: String?
) : NavDirections {

    override val actionId = R.id.action_testFragment_to_ZenleVan

    override val arguments: Bundle
        get() = Bundle().apply {
            // The branch is chosen from the declared class TestOfferingType, so it is the same on
            // every call. If that class is neither Parcelable nor Serializable, reading arguments
            // throws.
            if (Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                putParcelable("test_type", testType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                putSerializable("test_type", testType as Serializable)
            } else {
                throw UnsupportedOperationException(TestOfferingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("block_id", blockId)
            // The keys mix camelCase and snake_case, so the receiving side must use these exact
            // strings. A null scheduleTestType is stored as a null string.
            putBoolean("logCleverTap", logCleverTap)
            putString("seqId", seqId)
            putString("topic_name", topicName)
            putString("course_id", courseId)
            putString("scheduleTestType", scheduleTestType)
        }
}
