/*
 * Holds the title, question number and id for opening the notes dialog from PelviRenFragment, plus
 * a fixed note type. All four values are written into a fresh Bundle on each read of arguments.
 */
package app.pelviren.internal

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

public data class ActionPelviRenToNotesDialog(
    public val notesTitle: String,
    public val questionNo: Int,
    public val id: String
) : NavDirections {
    public override val actionId: Int = R.id.action_pelviRenFragment_to_notesDialogFragment

    /**
     * Not a constructor parameter, so every instance sends "MCQ" and copy() cannot change it.
     */
    public val noteType: String = "MCQ"

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("notesTitle", this.notesTitle)
            result.putInt("questionNo", this.questionNo)
            result.putString("id", this.id)
            result.putString("noteType", this.noteType)
            return result
        }

    /**
     * Combines all four values, noteType included, with the usual multiply-by-31 fold.
     */
    public override fun hashCode(): Int {
        var result = notesTitle.hashCode()
        result = result * 31 + questionNo.hashCode()
        result = result * 31 + id.hashCode()
        result = result * 31 + noteType.hashCode()
        return result
    }

    public override fun toString(): String =
        "ActionPelviRenFragmentToNotesDialogFragment(notesTitle=$notesTitle, questionNo=$questionNo, id=$id, noteType=$noteType)"
}
