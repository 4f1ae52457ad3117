/*
 * Carries the same six values as the times-up action but targets the zenleVan destination. Each
 * read of arguments packs them into a new Bundle. The test type is stored as a Parcelable when its
 * class allows, otherwise as a Serializable.
 */
package app.test.subjective

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

data class ActionTestSubjectiveFragmentToZenleVan(
    @JvmField val testType: TestOfferingType,
    @JvmField val blockId: String,
    @JvmField val seqId: String,
    @JvmField val topicName: String,
    @JvmField val courseId: String,
    @JvmField val scheduleTestType: String?
) : NavDirections {

    // Generates the bundle used to propagate values to the destination
    override val arguments: Bundle
        get() = Bundle().apply {
            // Check if the parcelable class conforms to Parcelable or Serializable
            when {
                // An enum is Serializable, so it falls through to the second branch unless it also
                // implements Parcelable.
                Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java) -> putParcelable("test_type", testType as Parcelable)
                Serializable::class.java.isAssignableFrom(TestOfferingType::class.java) -> putSerializable("test_type", testType)
                else -> throw UnsupportedOperationException(
                    "${TestOfferingType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // Add other properties to the bundle
            putString("block_id", blockId)
            putString("seqId", seqId)
            putString("topic_name", topicName)
            putString("course_id", courseId)
            // Null is allowed here, and the key is then present with a null value.
            putString("scheduleTestType", scheduleTestType)
        }

    // Navigation action ID
    override val actionId: Int = R.id.action_testSubjectiveFragment_to_zenleVan
}
