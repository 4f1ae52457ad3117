/*
 * Holds the subjective grid sheet's three navigation arguments and rebuilds them from a Bundle.
 * fromBundle reads test_type, block_id and seq_id in that order. It stops at the first key that is
 * missing or holds null, throwing IllegalArgumentException, so the message names only that first
 * bad argument.
 */
package app.test.subjective

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

data class SubjectiveGridListBottomSheetFragmentArgs(
    val testType: TestOfferingType,
    val blockId: String,
    val seqId: String,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(
            bundle: Bundle,
        ): SubjectiveGridListBottomSheetFragmentArgs {
            // Set before any read so a Parcelable test_type can be restored with this app's
            // classes.
            bundle.setClassLoader(SubjectiveGridListBottomSheetFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("test_type")) {
                throw IllegalArgumentException("Required argument \"test_type\" is missing and does not have an android:defaultValue")
            }
            // Refuses to read at all if TestOfferingType is neither Parcelable nor Serializable;
            // an enum passes because enums are Serializable.
            if (!Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java) &&
                !Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)
            ) {
                throw UnsupportedOperationException(
                    TestOfferingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // bundle.get returns Any?, so a value of another type under test_type throws
            // ClassCastException rather than the argument error.
            val testType: TestOfferingType? = bundle.get("test_type") as TestOfferingType?

            if (testType == null) {
                throw IllegalArgumentException("Argument \"test_type\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("block_id")) {
                throw IllegalArgumentException("Required argument \"block_id\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but maps to a non-String value also reads as null here and is
            // reported as a null argument.
            val blockId: String? = bundle.getString("block_id")
            if (blockId == null) {
                throw IllegalArgumentException("Argument \"block_id\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("seq_id")) {
                throw IllegalArgumentException("Required argument \"seq_id\" is missing and does not have an android:defaultValue")
            }
            val seqId: String? = bundle.getString("seq_id")
            if (seqId == null) {
                throw IllegalArgumentException("Argument \"seq_id\" is marked as non-null but was passed a null value.")
            }
            return SubjectiveGridListBottomSheetFragmentArgs(testType, blockId, seqId)
        }
    }
}
