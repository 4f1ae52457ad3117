/*
 * A click listener that reports its captured course and adapter position to an
 * IndexedObjectListener. Both kind branches make the same onItemClick call.
 */
package app.courses

import android.view.View
import app.listener.IndexedObjectListener
import com.zentatra.medace.api.home.Courses

class CourseClickListener(
    private val clickListener: IndexedObjectListener,
    private val course: Courses,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) = when (kind) {
        0 -> clickListener.onItemClick(position, course)
        else -> clickListener.onItemClick(position, course)
    }
}
