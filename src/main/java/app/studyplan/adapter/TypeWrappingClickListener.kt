/*
 * Adapts clicks for an IndexedObjectListener by type. Type 0 passes the item on as a Topic, and
 * types 1 and 2 wrap a StudyPlannerItem or PlansItem into the matching slot of the event object.
 * Any other type wraps a String, and an item of the wrong class makes the cast throw
 * ClassCastException.
 */
package app.studyplan.adapter

import com.zentatra.medace.api.home.PlansItem
import com.zentatra.medace.api.home.StudyPlannerItem
import com.zentatra.medace.api.studyplan.response.Topic
import event.ReviewEvent
import app.listener.IndexedObjectListener

class TypeWrappingClickListener(
    private val listener: IndexedObjectListener,
    private val type: Int
) : IndexedObjectListener {
    override fun onItemClick(index: Int, item: Any?) {
        when (type) {
            0 -> listener.onItemClick(index, item as Topic)
            1 -> listener.onItemClick(index, ReviewEvent(null, item as StudyPlannerItem, null))
            2 -> listener.onItemClick(index, ReviewEvent(null, null, item as PlansItem))
            else -> listener.onItemClick(index, ReviewEvent(item as String, null, null))
        }

    }

}
