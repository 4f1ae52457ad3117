/*
 * Builds the navigation to the chapter filter as NavDirections, holding the selected chapter and
 * the chapter array. The arguments getter makes a fresh Bundle on each read, with the keys
 * "selectedChapter" and "chapters". equals, hashCode and toString are written by hand so the array
 * is compared, hashed and printed by its elements.
 */
package app.studyplan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.response.Chapter
import java.io.Serializable

class ActionOpenChapterFilter(
    val selectedChapter: Chapter,
    val chapters: Array<Chapter>
) : NavDirections {
    override val actionId: Int = R.id.action_open_chapter_filter

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Chapter::class.java)) {
                result.putParcelable("selectedChapter", this.selectedChapter as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Chapter::class.java)) {
                result.putSerializable("selectedChapter", this.selectedChapter as Serializable)
            } else {
                throw UnsupportedOperationException(Chapter::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Passing the array directly type-checks only because Chapter is accepted where
            // Parcelable elements are expected.
            result.putParcelableArray("chapters", this.chapters)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionOpenChapterFilter) return false

        if (selectedChapter != other.selectedChapter) return false
        // With separately built arrays holding equal chapters in the same order, the two actions
        // still compare equal.
        if (!chapters.contentEquals(other.chapters)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectedChapter.hashCode()
        result = 31 * result + chapters.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "ActionOpenChapterFilter(selectedChapter=$selectedChapter, chapters=${chapters.contentToString()})"
    }
}
