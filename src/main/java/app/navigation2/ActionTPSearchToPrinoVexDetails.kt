/*
 * Packs five strings into a new Bundle each time arguments is read. category falls back to "MUST"
 * when the caller omits it.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zentatra.medace.R

data class ActionTPSearchToPrinoVexDetailsFragment(
    val title: String,
    val blockId: String,
    val category: String = "MUST",
    val subjectTitle: String,
    val chapterTitle: String
) : NavDirections {
    override val actionId: Int = R.id.action_TPSearch_to_prinoVexDetailsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            // These keys use snake_case rather than the property names, so the receiver must read
            // block_id, subject_title and chapter_title.
            result.putString("block_id", this.blockId)
            result.putString("category", this.category)
            result.putString("subject_title", this.subjectTitle)
            result.putString("chapter_title", this.chapterTitle)
            return result
        }
}
