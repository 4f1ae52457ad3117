/*
 * Describes the move from PelviRenFragment to its bottom-sheet destination with a test type, block
 * id and sequence id. Each read of arguments builds a new Bundle, and the test type is encoded
 * according to the interface its class implements.
 */
package app.pelviren.internal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

public data class ActionPelviRenToMCQBottomSheet(
    public val testType: TestOfferingType,
    public val blockId: String,
    public val seqId: String
) : NavDirections {
    public override val actionId: Int = R.id.action_pelviRenFragment_to_pelviRenBottomSheetFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Checked at runtime on the class, with Parcelable tried first. An enum
            // TestOfferingType fails this test but passes the Serializable one, since every Kotlin
            // enum extends java.lang.Enum, which is Serializable.
            if (Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                result.putParcelable("test_type", this.testType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                result.putSerializable("test_type", this.testType as Serializable)
            } else {
                throw UnsupportedOperationException(TestOfferingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("block_id", this.blockId)
            result.putString("seq_id", this.seqId)
            return result
        }

    public override fun toString(): String =
        "ActionPelviRenFragmentToPelviRenBottomSheetFragment(testType=$testType, blockId=$blockId, seqId=$seqId)"
}
