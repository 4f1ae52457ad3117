/*
 * Builds the navigation to the review screen for one bookmarked question, writing its fields into
 * a fresh Bundle each time arguments is read.
 */
package app.alvatro.bindings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType
import java.io.Serializable

/**
 * Opens a bookmarked question from the TP bookmark list in the MCQ review screen. The keys are the
 * ones PelviRenReviewFragmentArgs.fromBundle reads; a bookmark is one question, so totalQuestion
 * is 1.
 */
data class ToPelviRenReviewAction(
    val testType: TestOfferingType,
    val blockId: String,
    val seqId: String,
    val pblockId: String,
    val questionNo: Int,
    val courseId: String,
    val topicTitle: String?,
    val chapterTitle: String?,
    val subjectTitle: String?,
) : NavDirections {
    override val actionId: Int = R.id.action_tpMyBookMarkFragment_to_pelviRenReviewFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Chooses how test_type is stored from the type itself: a Parcelable is put as
            // Parcelable, otherwise a Serializable (an enum is Serializable) is put as
            // Serializable, otherwise reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                result.putParcelable("test_type", testType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TestOfferingType::class.java)) {
                result.putSerializable("test_type", testType as Serializable)
            } else {
                throw UnsupportedOperationException(TestOfferingType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The keys mix snake_case and camelCase, and each must match exactly what the
            // receiving fromBundle reads.
            result.putString("block_id", blockId)
            result.putString("seqId", seqId)
            result.putString("pblockId", pblockId)
            result.putInt("questionNo", questionNo)
            result.putString("course_id", courseId)
            result.putInt("totalQuestion", 1)
            // Absent titles are stored as null, so the receiver finds the key with a null value.
            result.putString("topicTitle", topicTitle)
            result.putString("chapterTitle", chapterTitle)
            result.putString("subjectTitle", subjectTitle)
            // isFromPeltetixBookmark is always true on this route.
            result.putBoolean("isFromPeltetixBookmark", true)
            return result
        }
}
