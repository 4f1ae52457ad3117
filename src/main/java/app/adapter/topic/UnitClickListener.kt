/*
 * Forwards a card click to an IndexedObjectListener as onItemClick, with the position and unit
 * captured when this listener was built.
 */
package app.adapter.topic

import android.view.View
import app.listener.IndexedObjectListener
import com.zentatra.medace.api.topicDetails.MedAceUnit

class UnitClickListener(
    private val clickListener: IndexedObjectListener,
    private val unit: MedAceUnit,
    private val position: Int,
    private val mode: Int
) : View.OnClickListener {

    /**
     * The position is the bind-time value, so a row that moves without being bound again reports
     * its old index.
     */
    override fun onClick(view: View) {
        // Both modes report the same click to the listener.
        when (mode) {
            0 -> clickListener.onItemClick(
                position,
                unit
            )
            else -> clickListener.onItemClick(
                position,
                unit
            )
        }
    }
}
