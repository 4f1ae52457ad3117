/*
 * Click handler that reports a chapter and its list position to an IndexedObjectListener. Both
 * type branches make the same onItemClick call, so choosing TYPE_SELECTED or TYPE_CHAPTER_SELECT
 * does not change the callback.
 */
package app.studyplan.adapter

import android.view.View
import app.listener.IndexedObjectListener
import com.zentatra.medace.api.studyplan.response.Chapter

class ChapterClickListener(
    private val clickListener: IndexedObjectListener,
    private val chapter: Chapter,
    private val position: Int,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            TYPE_SELECTED -> {
                clickListener.onItemClick(position, chapter)
            }

            else -> clickListener.onItemClick(
                position,
                chapter
            )
        }
    }

    companion object {
        const val TYPE_SELECTED = 0;
        const val TYPE_CHAPTER_SELECT = 1
    }
}
