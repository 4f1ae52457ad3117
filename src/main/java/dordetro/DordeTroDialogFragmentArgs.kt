/*
 * Rebuilds the dialog's arguments from a Bundle, reading each key in constructor order. Six values
 * are required: a missing key, or a key holding null, throws IllegalArgumentException naming that
 * key. Only scheduleTestType is optional and falls back to null.
 */
package dordetro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

data class DordeTroDialogFragmentArgs(
    val testType: TestOfferingType,
    val testCategory: String,
    val blockId: String,
    val seqId: String,
    val topicId: String,
    val courseId: String,
    val scheduleTestType: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DordeTroDialogFragmentArgs {
            // The Bundle is given this class's loader before any read, so an app-defined
            // Parcelable such as the test type can be unparcelled.
            bundle.classLoader = DordeTroDialogFragmentArgs::class.java.classLoader
            val __testType : TestOfferingType?
            if (bundle.containsKey("test_type")) {
                // This tests the declared class, not the stored value, so the outcome is fixed for
                // every call: if TestOfferingType were neither Parcelable nor Serializable, every
                // call would throw UnsupportedOperationException even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java) ||
                        Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                    // The value comes back untyped and is cast to the nullable type, so a stored
                    // null reaches the null check below, while a value of another type fails the
                    // cast with ClassCastException.
                    @Suppress("UNCHECKED_CAST") __testType = bundle.get("test_type") as TestOfferingType?
                    if (__testType == null) {
                        throw IllegalArgumentException("Argument \"test_type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(TestOfferingType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"test_type\" is missing and does not have an android:defaultValue")
            }
            val __testCategory : String?
            if (bundle.containsKey("test_category")) {
                // Bundle.getString returns null both for a stored null and for a value that is not
                // a String, so either case ends in the non-null error below.
                __testCategory = bundle.getString("test_category")
                if (__testCategory == null) {
                    throw IllegalArgumentException("Argument \"test_category\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"test_category\" is missing and does not have an android:defaultValue")
            }
            val __blockId : String?
            if (bundle.containsKey("block_id")) {
                __blockId = bundle.getString("block_id")
                if (__blockId == null) {
                    throw IllegalArgumentException("Argument \"block_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"block_id\" is missing and does not have an android:defaultValue")
            }
            val __seqId : String?
            if (bundle.containsKey("seq_id")) {
                __seqId = bundle.getString("seq_id")
                if (__seqId == null) {
                    throw IllegalArgumentException("Argument \"seq_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"seq_id\" is missing and does not have an android:defaultValue")
            }
            val __topicId : String?
            if (bundle.containsKey("topic_id")) {
                __topicId = bundle.getString("topic_id")
                if (__topicId == null) {
                    throw IllegalArgumentException("Argument \"topic_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"topic_id\" is missing and does not have an android:defaultValue")
            }
            val __courseId : String?
            if (bundle.containsKey("course_id")) {
                __courseId = bundle.getString("course_id")
                if (__courseId == null) {
                    throw IllegalArgumentException("Argument \"course_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"course_id\" is missing and does not have an android:defaultValue")
            }
            // A missing key and a key holding null give the same result, null, and neither throws.
            val __scheduleTestType : String?
            if (bundle.containsKey("scheduleTestType")) {
                __scheduleTestType = bundle.getString("scheduleTestType")
            } else {
                __scheduleTestType = null
            }
            // The positional order must match the constructor, because six of these arguments are
            // Strings and a swap would still compile.
            return DordeTroDialogFragmentArgs(__testType, __testCategory, __blockId, __seqId, __topicId, __courseId, __scheduleTestType)
        }
    }
}
