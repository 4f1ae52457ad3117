/*
 * Describes one navigation step from the review screen to the bookmark category sheet, carrying a
 * question number and three string ids. The navigation component reads actionId to pick the
 * destination and calls arguments, which builds a fresh Bundle on each access. equals and hashCode
 * compare all four constructor values, so two actions with the same values are interchangeable.
 */
package app.pelviren.review

import android.os.Bundle
import com.zentatra.medace.R
import androidx.navigation.NavDirections

class ActionToBookMarkCategoryFragment(
    public val question: Int,
    public val id: String,
    public val pBlockId: String,
    public val courseId: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_pelviRenReviewFragment_to_testBookMarkCategoryBSFragment

    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("question", this.question)
        result.putString("id", this.id)
        result.putString("pBlockId", this.pBlockId)
        // courseId is written under "course_id", the same key
        // PelviRenReviewFragmentArgs.fromBundle reads; the other keys match the property names.
        result.putString("course_id", this.courseId)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToBookMarkCategoryFragment) {
            return false
        }
        if (question != other.question) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (pBlockId != other.pBlockId) {
            return false
        }
        if (courseId != other.courseId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = question.hashCode()
        result = result * 31 + id.hashCode()
        result = result * 31 + pBlockId.hashCode()
        result = result * 31 + courseId.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionPelviRenReviewFragmentToTestBookMarkCategoryBSFragment(question=$question, id=$id, pBlockId=$pBlockId, courseId=$courseId)"
}
