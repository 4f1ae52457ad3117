/*
 * Rebuilds the review screen's arguments from a navigation Bundle, reading each key in turn and
 * throwing IllegalArgumentException at the first required key that is missing or, for strings and
 * test_type, holds null. Keys are matched by exact name, so the caller must use the same spelling,
 * including the mixed styles such as block_id beside seqId. Int and Boolean values are read with
 * typed getters, so a key present with a value of another type gives 0 or false rather than an
 * error.
 */
package app.test.subjectivereview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

/**
 * Navigation arguments for the review screen. Every field except isFromPeltetixBookmark must be
 * present in the bundle.
 */
data class SubjectiveReviewFragmentArgs(
    val testType: TestOfferingType,
    val blockId: String,
    val seqId: String,
    val pblockId: String,
    val questionNo: Int,
    val courseId: String,
    val totalQuestion: Int,
    val isFromPeltetixBookmark: Boolean
) : NavArgs {
    companion object {
        /**
         * JvmStatic lets Java code call fromBundle as a static method on
         * SubjectiveReviewFragmentArgs.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubjectiveReviewFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel the app's
            // TestOfferingType class.
            bundle.classLoader = SubjectiveReviewFragmentArgs::class.java.classLoader
            val __test_type: com.zentatra.medace.ui.test.testfactory.TestOfferingType
            if (bundle.containsKey("test_type")) {
                // This type check runs at runtime; enums are Serializable, so an enum
                // TestOfferingType passes, and a type that is neither gives
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(com.zentatra.medace.ui.test.testfactory.TestOfferingType::class.java) || Serializable::class.java.isAssignableFrom(com.zentatra.medace.ui.test.testfactory.TestOfferingType::class.java)) {
                    // The untyped get with a nullable cast turns a stored null into
                    // IllegalArgumentException, while a value of another class throws
                    // ClassCastException.
                    __test_type = bundle["test_type"] as com.zentatra.medace.ui.test.testfactory.TestOfferingType?
                        ?: throw IllegalArgumentException("Argument \"test_type\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(com.zentatra.medace.ui.test.testfactory.TestOfferingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"test_type\" is missing and does not have an android:defaultValue")
            }
            val __block_id: String
            if (bundle.containsKey("block_id")) {
                // getString returns null both for a stored null and for a non-String value, so
                // either case ends in IllegalArgumentException here.
                __block_id = bundle.getString("block_id")
                    ?: throw IllegalArgumentException("Argument \"block_id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"block_id\" is missing and does not have an android:defaultValue")
            }
            val __seqId: String
            if (bundle.containsKey("seqId")) {
                __seqId = bundle.getString("seqId")
                    ?: throw IllegalArgumentException("Argument \"seqId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"seqId\" is missing and does not have an android:defaultValue")
            }
            val __pblockId: String
            if (bundle.containsKey("pblockId")) {
                __pblockId = bundle.getString("pblockId")
                    ?: throw IllegalArgumentException("Argument \"pblockId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"pblockId\" is missing and does not have an android:defaultValue")
            }
            val __questionNo: Int
            if (bundle.containsKey("questionNo")) {
                // Only containsKey guards this read; e.g. questionNo stored as a Long makes getInt
                // return 0.
                __questionNo = bundle.getInt("questionNo")
            } else {
                throw IllegalArgumentException("Required argument \"questionNo\" is missing and does not have an android:defaultValue")
            }
            val __course_id: String
            if (bundle.containsKey("course_id")) {
                __course_id = bundle.getString("course_id")
                    ?: throw IllegalArgumentException("Argument \"course_id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"course_id\" is missing and does not have an android:defaultValue")
            }
            val __totalQuestion: Int
            if (bundle.containsKey("totalQuestion")) {
                // Same as questionNo: a present key of the wrong type silently yields 0.
                __totalQuestion = bundle.getInt("totalQuestion")
            } else {
                throw IllegalArgumentException("Required argument \"totalQuestion\" is missing and does not have an android:defaultValue")
            }
            val __isFromPeltetixBookmark: Boolean
            if (bundle.containsKey("isFromPeltetixBookmark")) {
                // getBoolean likewise yields false for a value that is not a Boolean.
                __isFromPeltetixBookmark = bundle.getBoolean("isFromPeltetixBookmark")
            } else {
                // isFromPeltetixBookmark is the only optional argument and defaults to false when
                // absent.
                __isFromPeltetixBookmark = false
            }
            // Arguments are passed by position, so this order must match the constructor's
            // parameter order.
            return SubjectiveReviewFragmentArgs(
                __test_type,
                __block_id,
                __seqId,
                __pblockId,
                __questionNo,
                __course_id,
                __totalQuestion,
                __isFromPeltetixBookmark
            )
        }
    }
}
