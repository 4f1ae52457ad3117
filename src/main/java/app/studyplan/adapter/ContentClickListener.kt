/*
 * Click handler for one content row. It reports the Contents and the row position to a
 * RangeChangeListener, always with 0 as the pos argument. TYPE_EDIT sends ClickType.EDIT, and any
 * other type, including TYPE_SET_DATE, sends ClickType.SET_DATE.
 */
package app.studyplan.adapter

import android.view.View
import api2.ClickType
import app.listener.RangeChangeListener
import com.zentatra.medace.api.studyplan.contents.Contents

internal class ContentClickListener(
    private val clickListener: RangeChangeListener,
    private val data: Contents,
    private val position: Int,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            TYPE_EDIT -> clickListener.onRangeChanged(
                data,
                0,
                position,
                ClickType.EDIT
            )

            else -> clickListener.onRangeChanged(
                data,
                0,
                position,
                ClickType.SET_DATE
            )
        }
    }

    companion object {
        const val TYPE_EDIT = 0
        const val TYPE_SET_DATE = 1
    }
}
