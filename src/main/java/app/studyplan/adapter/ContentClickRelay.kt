package app.studyplan.adapter

import api2.ClickType
import app.listener.RangeChangeListener
import com.zentatra.medace.api.studyplan.contents.Contents
import com.zentatra.medace.api.studyplan.contents.StudyPlanContents

// Forwards clicks on a single content item as clicks on its enclosing study plan group.
internal class ContentClickRelay(
    private val dispatchClick: RangeChangeListener,
    private val studyPlanContents: StudyPlanContents,
    private val position: Int,
) : RangeChangeListener {
    /**
     * The item's own position is dropped. The listener gets the enclosing group and the group
     * position captured when this relay was built.
     */
    override fun onRangeChanged(data: Any?, pos: Int, range: Int, type: Any?) {
        data as Contents
        // range carries the item's row position, since ContentClickListener passes it in that
        // slot, so the receiver gets both the group index and the item index.
        dispatchClick.onRangeChanged(
            studyPlanContents,
            position,
            range,
            type as ClickType
        )
    }
}
