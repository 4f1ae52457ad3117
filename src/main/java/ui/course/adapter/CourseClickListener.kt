package ui.course.adapter

import android.view.View
import app.listener.IndexedObjectListener
import com.zentatra.medace.api.course.CourseItem

/**
 * Reports a course card click with its adapter position; type is 0 from CourseItemViewHolder and 1
 * from HomeCourseViewHolder.
 */
class CourseClickListener(
    private val clickListener: IndexedObjectListener,
    private val item: CourseItem,
    private val position: Int,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // type tells which list created this listener; each reports the click the same way
        when (type) {
            0 -> clickListener.onItemClick(position, item)
            1 -> clickListener.onItemClick(position, item)
            else -> clickListener.onItemClick(position, item)
        }
    }
}
