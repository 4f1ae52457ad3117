/*
 * Holds the times-up dialog's navigation arguments and rebuilds them from a Bundle. fromBundle
 * checks five required arguments in order: test_type, block_id, seq_id, topic_name and course_id.
 * Each is checked for presence, then for null, and it throws IllegalArgumentException naming the
 * first that fails. scheduleTestType is the only optional argument: an absent key and a stored
 * null both give null.
 */
package app.test.subjective

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

data class TimesUpSubjectiveDialogFragmentArgs(
    val testType: TestOfferingType,
    val blockId: String,
    val seqId: String,
    val topicName: String,
    val courseId: String,
    val scheduleTestType: String?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TimesUpSubjectiveDialogFragmentArgs {
            // Set before any read so a Parcelable test_type is restored with this app's class
            // loader.
            bundle.setClassLoader(TimesUpSubjectiveDialogFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("test_type")) {
                throw IllegalArgumentException("Required argument \"test_type\" is missing and does not have an android:defaultValue")
            }
            // Rejects TestOfferingType only if it could never be put in a Bundle; an enum passes
            // because enums are Serializable.
            if (!Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java) &&
                !Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)
            ) {
                throw UnsupportedOperationException(
                    TestOfferingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A value of another type stored under test_type throws ClassCastException here
            // instead of the argument error.
            val testType: TestOfferingType? = bundle.get("test_type") as TestOfferingType?
            if (testType == null) {
                throw IllegalArgumentException("Argument \"test_type\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("block_id")) {
                throw IllegalArgumentException("Required argument \"block_id\" is missing and does not have an android:defaultValue")
            }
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
            // topic_name and course_id are checked only after the three ids, so a bundle missing
            // both seq_id and course_id reports seq_id.
            if (!bundle.containsKey("topic_name")) {
                throw IllegalArgumentException("Required argument \"topic_name\" is missing and does not have an android:defaultValue")
            }
            val topicName: String? = bundle.getString("topic_name")
            if (topicName == null) {
                throw IllegalArgumentException("Argument \"topic_name\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("course_id")) {
                throw IllegalArgumentException("Required argument \"course_id\" is missing and does not have an android:defaultValue")
            }
            val courseId: String? = bundle.getString("course_id")
            if (courseId == null) {
                throw IllegalArgumentException("Argument \"course_id\" is marked as non-null but was passed a null value.")
            }

            // This key is spelled scheduleTestType, unlike the snake_case keys above; a value
            // under any other spelling is ignored and null is used.
            val scheduleTestType: String? = if (bundle.containsKey("scheduleTestType"))
                bundle.getString("scheduleTestType")
            else
                null

            return TimesUpSubjectiveDialogFragmentArgs(
                testType,
                blockId,
                seqId,
                topicName,
                courseId,
                scheduleTestType
            )
        }
    }
}
