/*
 * Reads the submit dialog's navigation arguments from a Bundle into this data class. fromBundle
 * checks each required key and throws at once, with a message naming the key, when one is absent.
 * Only scheduleTestType may be left out, and then it is null.
 */
package app.submittest

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zentatra.medace.ui.test.testfactory.TestOfferingType

/**
 * Arguments of the MCQ submit dialog, as ActionPelviRenToSubmitTestDialog writes them.
 */
data class SubmitTestDialogFragmentArgs(
    val testType: TestOfferingType,
    val blockId: String,
    val seqId: String,
    val topicId: String,
    val courseId: String,
    val scheduleTestType: String?
) : NavArgs {
    /** The offering type under the name the submit analytics read. */
    val testOfferingType: TestOfferingType get() = testType

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubmitTestDialogFragmentArgs {
            // The class loader is set first so that the test_type object can be unmarshalled with
            // the app's own classes.
            bundle.classLoader = SubmitTestDialogFragmentArgs::class.java.classLoader
            // If test_type is absent or stored as null, requireNotNull throws
            // IllegalArgumentException. A value of another type throws ClassCastException at the
            // cast instead.
            @Suppress("DEPRECATION")
            val testType = requireNotNull(bundle.get("test_type") as TestOfferingType?) {
                "Required argument \"test_type\" is missing"
            }
            // Arguments are passed in constructor order, and each string key fails the same way as
            // test_type when it is absent.
            return SubmitTestDialogFragmentArgs(
                testType,
                requireNotNull(bundle.getString("block_id")) { "Required argument \"block_id\" is missing" },
                requireNotNull(bundle.getString("seq_id")) { "Required argument \"seq_id\" is missing" },
                requireNotNull(bundle.getString("topic_id")) { "Required argument \"topic_id\" is missing" },
                requireNotNull(bundle.getString("course_id")) { "Required argument \"course_id\" is missing" },
                bundle.getString("scheduleTestType")
            )
        }
    }
}
