/*
 * Carries the four values needed to go from PelviRenFragment to the bookmark-category sheet. The
 * navigation controller picks the route by actionId, and each read of arguments packs the values
 * into a fresh Bundle.
 */
package app.pelviren.internal

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

public data class ActionPelviRenToBookMarkCategoryBS(
    public val question: Int,
    public val id: String,
    public val pBlockId: String,
    public val courseId: String
) : NavDirections {
    public override val actionId: Int = R.id.action_pelviRenFragment_to_testBookMarkCategoryBSFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("question", this.question)
            result.putString("id", this.id)
            result.putString("pBlockId", this.pBlockId)
            // Stored under course_id, not courseId, so the receiving side must read that exact
            // key.
            result.putString("course_id", this.courseId)
            return result
        }

    public override fun toString(): String =
        "ActionPelviRenFragmentToTestBookMarkCategoryBSFragment(question=$question, id=$id, pBlockId=$pBlockId, courseId=$courseId)"
}
