/*
 * Holds the test type, block id and sequence id for the action that opens the subjective test
 * bottom sheet. Each read of arguments builds a fresh Bundle keyed test_type, block_id and seq_id.
 */
package app.test.subjective

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

data class ActionTestSubjectiveFragmentToTestSubjectiveBottomSheetFragment(
    @JvmField val testType: TestOfferingType,
    @JvmField val blockId: String,
    @JvmField val seqId: String
) : NavDirections {

    // Generates the bundle to be passed to the destination fragment
    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is checked before Serializable, and the else branch throws only when
            // TestOfferingType implements neither.
            when {
                Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java) -> putParcelable("test_type", testType as Parcelable)
                Serializable::class.java.isAssignableFrom(TestOfferingType::class.java) -> putSerializable("test_type", testType)
                else -> throw UnsupportedOperationException(
                    "${TestOfferingType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            putString("block_id", blockId)
            putString("seq_id", seqId)
        }

    // Navigation action ID
    override val actionId: Int = R.id.action_testSubjectiveFragment_to_testSubjectiveBottomSheetFragment
}
