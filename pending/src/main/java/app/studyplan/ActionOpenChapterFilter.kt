/*
 * Describes a navigation to the chapter filter that carries the selected chapter and the full
 * chapter list: a() packs both into a Bundle under the keys "selectedChapter" and "chapters", and
 * getActionId names the destination action.
 */
package app.studyplan

import android.os.Bundle
import android.os.Parcelable
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.response.Chapter
import java.io.Serializable
import r3.g0_2

data class ActionOpenChapterFilter(
    val selectedChapter: Chapter,
    val chapters: Array<Chapter>,
) : g0_2 {
    override fun a(): Bundle {
        val result = Bundle()
        // The tests look at the Chapter class, not the value, so every call takes the same branch;
        // Parcelable is tried first when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(Chapter::class.java)) {
            result.putParcelable("selectedChapter", this.selectedChapter)
        } else if (Serializable::class.java.isAssignableFrom(Chapter::class.java)) {
            result.putSerializable("selectedChapter", this.selectedChapter as Serializable)
        } else {
            throw UnsupportedOperationException(
                Chapter::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putParcelableArray("chapters", this.chapters as Array<Parcelable>)
        return result
    }

    override fun getActionId(): Int {
        return R.id.action_open_chapter_filter
    }
}
