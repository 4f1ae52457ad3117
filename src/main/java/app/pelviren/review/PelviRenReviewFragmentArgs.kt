/*
 * Holds the review screen's arguments and rebuilds them from a navigation Bundle. fromBundle reads
 * each key in turn and throws IllegalArgumentException as soon as a required key is missing or an
 * object value holds null, so only the first bad key is reported. Seven values are required. The
 * three titles fall back to null when absent, and isFromPeltetixBookmark falls back to false. The
 * derived properties only re-expose stored values under other names; nothing is computed or
 * cached.
 */
package app.pelviren.review

import android.os.Bundle
import android.os.Parcelable
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable
import androidx.navigation.NavArgs

data class PelviRenReviewFragmentArgs(
    val testType: TestOfferingType,
    val blockId: String,
    val seqId: String,
    val pblockId: String,
    val questionNo: Int,
    val courseId: String,
    val totalQuestion: Int,
    val topicTitle: String?,
    val chapterTitle: String?,
    val subjectTitle: String?,
    val isFromPeltetixBookmark: Boolean = false
    ) : NavArgs {

    /** The test (block) the reviewed questions belong to, as the bookmark sheet takes it. */
    val id: String
        get() = blockId

    /** Review opened from a summary is never locked; the question list opens freely. */
    val isLocked: Boolean
        get() = false

    /**
     * subject, chapter and topic are aliases for the three titles, so they are null whenever those
     * titles were absent from the Bundle.
     */
    val subject: String?
        get() = subjectTitle

    val chapter: String?
        get() = chapterTitle

    val topic: String?
        get() = topicTitle

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelviRenReviewFragmentArgs {
            // The class loader is set before any read so that Parcelable or Serializable values
            // such as test_type can be unmarshalled with this module's classes.
            bundle.classLoader = PelviRenReviewFragmentArgs::class.java.classLoader
            val __testType : TestOfferingType?
            if (bundle.containsKey("test_type")) {
                // This runtime check confirms that TestOfferingType can be stored in a Bundle at
                // all. If the type were neither Parcelable nor Serializable, reading would fail
                // with UnsupportedOperationException even though the key is present.
                if (Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java) ||
                        Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                    // The cast is to a nullable type, so a null value stored under the key reaches
                    // the explicit check below instead of failing in the cast.
                    __testType = bundle.get("test_type") as TestOfferingType?
                } else {
                    throw UnsupportedOperationException(TestOfferingType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if(__testType == null) {
                    throw IllegalArgumentException("Argument \"test_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"test_type\" is missing and does not have an android:defaultValue")
            }
            // Key spellings are not uniform: block_id, course_id and test_type use snake case,
            // while the rest match the property names, so callers must write exactly these
            // spellings.
            val __blockId : String?
            if (bundle.containsKey("block_id")) {
                __blockId = bundle.getString("block_id")
                if(__blockId == null) {
                    throw IllegalArgumentException("Argument \"block_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"block_id\" is missing and does not have an android:defaultValue")
            }
            val __seqId : String?
            if (bundle.containsKey("seqId")) {
                __seqId = bundle.getString("seqId")
                if(__seqId == null) {
                    throw IllegalArgumentException("Argument \"seqId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"seqId\" is missing and does not have an android:defaultValue")
            }
            val __pblockId : String?
            if (bundle.containsKey("pblockId")) {
                __pblockId = bundle.getString("pblockId")
                if(__pblockId == null) {
                    throw IllegalArgumentException("Argument \"pblockId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pblockId\" is missing and does not have an android:defaultValue")
            }
            // Int arguments have no null check because getInt cannot return null; only the
            // presence of the key is enforced.
            val __questionNo: Int
            if (bundle.containsKey("questionNo")) {
                __questionNo = bundle.getInt("questionNo")
            } else {
                throw IllegalArgumentException("Required argument \"questionNo\" is missing and does not have an android:defaultValue")
            }

            val __courseId : String?
            if (bundle.containsKey("course_id")) {
                __courseId = bundle.getString("course_id")
                if(__courseId == null) {
                    throw IllegalArgumentException("Argument \"course_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"course_id\" is missing and does not have an android:defaultValue")
            }

            val __totalQuestion: Int
            if (bundle.containsKey("totalQuestion")) {
                __totalQuestion = bundle.getInt("totalQuestion")
            } else {
                throw IllegalArgumentException("Required argument \"totalQuestion\" is missing and does not have an android:defaultValue")
            }
            // For the optional titles, a missing key gives null and a key stored with a null value
            // also gives null, so the two cases cannot be told apart afterwards.
            val __topicTitle : String?
            __topicTitle = if (bundle.containsKey("topicTitle")) {
                bundle.getString("topicTitle")
            } else {
                null
            }
            val __chapterTitle : String?
            __chapterTitle = if (bundle.containsKey("chapterTitle")) {
                bundle.getString("chapterTitle")
            } else {
                null
            }
            val __subjectTitle : String?
            __subjectTitle = if (bundle.containsKey("subjectTitle")) {
                bundle.getString("subjectTitle")
            } else {
                null
            }
            val __isFromPeltetixBookmark : Boolean
            // An absent flag defaults to false, the same as the constructor default, so args built
            // directly and args built from a Bundle agree.
            __isFromPeltetixBookmark = if (bundle.containsKey("isFromPeltetixBookmark")) {
                bundle.getBoolean("isFromPeltetixBookmark")
            } else {
                false
            }
            // Named arguments bind each parsed value to its matching property, which matters here
            // because several are Strings that could otherwise be swapped by position without any
            // error.
            return PelviRenReviewFragmentArgs(
                testType = __testType,
                blockId = __blockId,
                seqId = __seqId,
                pblockId = __pblockId,
                questionNo = __questionNo,
                courseId = __courseId,
                totalQuestion = __totalQuestion,
                topicTitle = __topicTitle,
                chapterTitle = __chapterTitle,
                subjectTitle = __subjectTitle,
                isFromPeltetixBookmark = __isFromPeltetixBookmark
            )
        }
    }
}
