/*
 * Describes one navigation action as a value. The navigation controller uses actionId to choose
 * the destination and arguments to fill its bundle. The bundle is built from the seven constructor
 * values plus one fixed flag.
 */
package app.test.subjectivereview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.testfactory.TestOfferingType

/**
 * From the written test's summary to the review of one of its questions, with the argument keys
 * SubjectiveReviewFragmentArgs reads.
 */
data class ActionZenleVanToSubjectiveReview(
    val testType: TestOfferingType,
    val blockId: String,
    val seqId: String,
    val pblockId: String,
    val questionNo: Int,
    val courseId: String,
    val totalQuestion: Int
) : NavDirections {
    override val actionId: Int = R.id.action_zenleVan_to_subjectiveReviewFragment

    /**
     * A new Bundle is built on each read, so editing a returned bundle does not change the action
     * or later reads.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("test_type", testType)
            putString("block_id", blockId)
            putString("seqId", seqId)
            putString("pblockId", pblockId)
            putInt("questionNo", questionNo)
            putString("course_id", courseId)
            putInt("totalQuestion", totalQuestion)
            // This is always false for this action, so the review screen never treats this entry
            // as coming from a bookmark.
            putBoolean("isFromPeltetixBookmark", false)
        }
}
