package app.studyplan

import androidx.fragment.app.Fragment
import api2.ClickType
import api2.DateTimeUtils
import app.listener.RangeChangeListener
import com.zentatra.medace.R

/**
 * Setting the dates of a topic's contents in the contents sheets: a tap on an item (group
 * [RangeChangeListener.onRangeChanged] from, item to) asks for the day, then the start time,
 * then the end time (ContentsTimeCallback writes them into the item and asks for the end time
 * after the start time).
 */
class StudyPlanContentsPicker(
    private val sheet: Fragment,
    private val target: Any
) : RangeChangeListener {

    override fun onRangeChanged(source: Any?, from: Int, to: Int, payload: Any?) {
        if (payload != ClickType.SET_DATE && payload != ClickType.EDIT) return
        DateTimeUtils.showDatePicker(
            sheet.requireActivity(),
            sheet.getString(R.string.select_date),
            DateTimeUtils.createFutureDateConstraints(),
            { day -> showTimePicker(sheet, target, day, from, to, null) },
            {}
        )
    }

    companion object {
        /**
         * Asks for the start time of item [subPosition] of group [position] on [day] (when
         * [startDate] is null) or for its end time.
         */
        fun showTimePicker(sheet: Fragment, target: Any, day: Long, position: Int, subPosition: Int, startDate: Long?) {
            DateTimeUtils.showTimePicker(
                sheet.requireActivity(),
                ContentsTimeCallback(target, position, subPosition, day, startDate)
            ) {}
        }
    }
}
