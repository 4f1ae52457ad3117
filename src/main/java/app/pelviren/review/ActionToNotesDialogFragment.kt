package app.pelviren.review

import android.os.Bundle
import com.zentatra.medace.R
import androidx.navigation.NavDirections

/**
 * Navigation action from the review screen to the notes dialog. arguments copies the constructor
 * values into a new Bundle on each call, with noteType added.
 */
class ActionToNotesDialogFragment(
    public val notesTitle: String,
    public val questionNo: Int,
    public val id: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_pelviRenReviewFragment_to_notesDialogFragment

    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("notesTitle", this.notesTitle)
        result.putInt("questionNo", this.questionNo)
        result.putString("id", this.id)
        result.putString("noteType", this.noteType)
        return result
    }

    /**
     * Fixed to "MCQ" for every instance. It is initialised when the object is built, so arguments
     * always writes it, and it never makes two instances unequal.
     */
    public val noteType: String = "MCQ"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToNotesDialogFragment) {
            return false
        }
        if (notesTitle != other.notesTitle) {
            return false
        }
        if (questionNo != other.questionNo) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (noteType != other.noteType) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = notesTitle.hashCode()
        result = result * 31 + questionNo.hashCode()
        result = result * 31 + id.hashCode()
        result = result * 31 + noteType.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionPelviRenReviewFragmentToNotesDialogFragment(notesTitle=$notesTitle, questionNo=$questionNo, id=$id, noteType=$noteType)"
}
