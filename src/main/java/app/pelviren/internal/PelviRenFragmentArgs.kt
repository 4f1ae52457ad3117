/*
 * Rebuilds PelviRenFragment's arguments from a Bundle, checking each key in a fixed order and
 * failing fast. Required keys throw IllegalArgumentException when absent or, for object values,
 * when mapped to null, while timeSpent and scheduleTestType fall back to 0 and null. test_type
 * goes through a runtime Parcelable or Serializable check, the strings through getString, and the
 * two numbers through getLong and getInt. Because keys are checked one by one, the first bad key
 * in read order is the one reported: a bundle lacking both block_id and seq_id names block_id.
 */
package app.pelviren.internal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

/**
 * Typed arguments of PelviRenFragment. Every field is required except timeSpent, which defaults to
 * 0, and scheduleTestType, which may be null.
 */
public data class PelviRenFragmentArgs(
    public val testType: TestOfferingType,
    public val blockId: String,
    public val seqId: String,
    public val courseId: String,
    public val topicName: String,
    public val testDuration: Int,
    public val subjectTitle: String,
    public val chapterTitle: String,
    public val topicType: String,
    public val timeSpent: Long = 0L,
    public val scheduleTestType: String?
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PelviRenFragmentArgs {
            // Set before any read so Parcelable or Serializable test types are unpacked with the
            // class loader that loaded this class.
            bundle.setClassLoader(PelviRenFragmentArgs::class.java.classLoader)
            val __testType : TestOfferingType?
            if (bundle.containsKey("test_type")) {
                // Enums pass through the Serializable branch. A class with neither interface is
                // rejected even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java) ||
                        Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                    // The untyped get plus the cast means a stored value of some other class
                    // throws ClassCastException here instead of an argument error.
                    __testType = bundle.get("test_type") as TestOfferingType?
                    if (__testType == null) {
                        throw IllegalArgumentException("Argument \"test_type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(TestOfferingType::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"test_type\" is missing and does not have an android:defaultValue")
            }
            val __blockId : String?
            if (bundle.containsKey("block_id")) {
                __blockId = bundle.getString("block_id")
                // A key present but mapped to null is rejected just like a missing one, so senders
                // cannot use null to mean unset.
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
            val __courseId : String?
            if (bundle.containsKey("course_id")) {
                __courseId = bundle.getString("course_id")
                if (__courseId == null) {
                    throw IllegalArgumentException("Argument \"course_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"course_id\" is missing and does not have an android:defaultValue")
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
            val __timeSpent : Long
            if (bundle.containsKey("timeSpent")) {
                // getLong returns 0 when the stored value is not a Long, so a wrong-typed
                // timeSpent reads as 0 rather than failing.
                __timeSpent = bundle.getLong("timeSpent")
            } else {
                __timeSpent = 0L
            }
            val __testDuration : Int
            if (bundle.containsKey("test_duration")) {
                // A primitive needs no null check, and a present key of the wrong type likewise
                // reads as 0 through getInt.
                __testDuration = bundle.getInt("test_duration")
            } else {
                throw IllegalArgumentException("Required argument \"test_duration\" is missing and does not have an android:defaultValue")
            }
            val __scheduleTestType : String?
            if (bundle.containsKey("scheduleTestType")) {
                // A present key with a null value and an absent key both end up as null.
                __scheduleTestType = bundle.getString("scheduleTestType")
            } else {
                __scheduleTestType = null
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
            val __topicType : String?
            if (bundle.containsKey("topicType")) {
                // This key, timeSpent and scheduleTestType are camelCase while the rest use
                // snake_case, so senders must match each spelling exactly.
                __topicType = bundle.getString("topicType")
                if (__topicType == null) {
                    throw IllegalArgumentException("Argument \"topicType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"topicType\" is missing and does not have an android:defaultValue")
            }
            // Arguments are positional in the declared order, where testDuration comes before
            // subjectTitle and timeSpent is tenth. Since most are Strings, a reordered call or
            // declaration would silently swap values rather than fail to compile.
            return PelviRenFragmentArgs(__testType, __blockId, __seqId, __courseId, __topicName,
                    __testDuration, __subjectTitle, __chapterTitle, __topicType, __timeSpent,
                    __scheduleTestType)
        }
    }
}
