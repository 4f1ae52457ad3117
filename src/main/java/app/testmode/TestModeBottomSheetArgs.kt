/*
 * Reads the arguments of the test mode bottom sheet back out of a navigation Bundle. fromBundle
 * checks each key in declaration order and throws IllegalArgumentException at the first key that
 * is absent. The seven string keys also throw when they are present but hold null. test_duration
 * only has to be present, because an Int cannot hold null.
 */
package app.testmode

import android.os.Bundle
import androidx.navigation.NavArgs

data class TestModeBottomSheetArgs(
    val title: String,
    val blockId: String,
    val seqId: String,
    val topicName: String,
    val courseId: String,
    val subjectTitle: String,
    val chapterTitle: String,
    val testDuration: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TestModeBottomSheetArgs {
            // The class loader is set before any read, so values the Bundle unparcels are resolved
            // with this class's loader.
            bundle.setClassLoader(TestModeBottomSheetArgs::class.java.classLoader)
            // Each string key follows the same pattern: a missing key and a null value are
            // separate errors with separate messages, so a caller can tell an omitted argument
            // from one that was explicitly set to null.
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // The keys are in snake case, so a Bundle built with "blockId" instead of "block_id"
            // fails here as missing.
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
            val __topicName : String?
            if (bundle.containsKey("topic_name")) {
                __topicName = bundle.getString("topic_name")
                if (__topicName == null) {
                    throw IllegalArgumentException("Argument \"topic_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"topic_name\" is missing and does not have an android:defaultValue")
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
            val __subjectTitle : String?
            if (bundle.containsKey("subject_title")) {
                __subjectTitle = bundle.getString("subject_title")
                if (__subjectTitle == null) {
                    throw IllegalArgumentException("Argument \"subject_title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subject_title\" is missing and does not have an android:defaultValue")
            }
            val __chapterTitle : String?
            if (bundle.containsKey("chapter_title")) {
                __chapterTitle = bundle.getString("chapter_title")
                if (__chapterTitle == null) {
                    throw IllegalArgumentException("Argument \"chapter_title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chapter_title\" is missing and does not have an android:defaultValue")
            }
            // getInt returns 0 when the stored value has another type, so only presence is checked
            // here: a present key holding a String yields 0 rather than an error.
            val __testDuration : Int
            if (bundle.containsKey("test_duration")) {
                __testDuration = bundle.getInt("test_duration")
            } else {
                throw IllegalArgumentException("Required argument \"test_duration\" is missing and does not have an android:defaultValue")
            }
            // The arguments are positional and follow the constructor order, in which topicName
            // comes before courseId; swapping two Strings here would still compile and would
            // silently mix them up.
            return TestModeBottomSheetArgs(__title, __blockId, __seqId, __topicName, __courseId,
                    __subjectTitle, __chapterTitle, __testDuration)
        }
    }
}
