/*
 * Takes an hour and minute picked for one content entry and writes the resulting timestamp back
 * into whichever bottom sheet started the picker. Each entry is picked in two steps. The pick made
 * without a start date stores a start time and hands that timestamp on to the sheet's date picker.
 * The pick made with a start date stores the end time and refreshes what is shown. For the two
 * contents sheets, the value goes into the adapter item at position and its content at
 * subPosition. For the overdue sheet, it goes into the overdue view model and the summary views.
 */
package app.studyplan

import api2.DateTimeUtils
import app.binding.BottomSheetEditOverdueStudyPlanContentsBinding
import com.zentatra.medace.api.studyplan.contents.StudyPlanContents
import com.zentatra.medace.ui.studyplan.StudyPlanContentsBottomSheet
import com.zentatra.medace.ui.studyplan.ViewStudyPlanContentsBottomSheet
import com.zentatra.medace.ui.studyplan.overduetask.ViewSPOverdueContentsBottomSheet
import filters.hide
import filters.show

/**
 * The calendar is the base for every timestamp built here, e.g. picking 14:30 stores
 * withHourAndMinute(14, 30, calendar). Only whether startDate is null is checked.
 */
class ContentsTimeCallback(
    private val target: Any,
    private val position: Int,
    private val subPosition: Int,
    private val calendar: Long,
    private val startDate: Long?
) : (Int, Int) -> Unit {

    // A known start date means the picked time is the end time; otherwise it is the start time.
    override fun invoke(hourOfDay: Int, minuteValue: Int) {
        // A target of any other type is ignored.
        when (target) {
            is StudyPlanContentsBottomSheet -> {
                if (startDate != null) {
                    // The nullable cast yields null when the adapter or its list is missing, so
                    // the assignment is skipped through the safe calls.
                    val pos = target.adapter?.currentList?.get(position) as StudyPlanContents?
                    pos?.contents?.get(subPosition)?.endTime = DateTimeUtils.withHourAndMinute(hourOfDay, minuteValue, calendar)
                    // The item is changed in place rather than replaced, so the adapter must be
                    // told the row changed for it to be redrawn.
                    target.adapter?.notifyItemChanged(position)
                } else {
                    val pos = target.adapter?.currentList?.get(position) as StudyPlanContents?
                    pos?.contents?.get(subPosition)?.startTime = DateTimeUtils.withHourAndMinute(hourOfDay, minuteValue, calendar)
                    // The timestamp just stored as the start time is passed along to the date
                    // picker.
                    target.showDatePicker(calendar, position, subPosition, DateTimeUtils.withHourAndMinute(hourOfDay, minuteValue, calendar))
                }
            }
            is ViewStudyPlanContentsBottomSheet -> {
                // These are the same steps as the branch above, applied to the view-only contents
                // sheet.
                if (startDate != null) {
                    val pos = target.adapter?.currentList?.get(position) as StudyPlanContents?
                    pos?.contents?.get(subPosition)?.endTime = DateTimeUtils.withHourAndMinute(hourOfDay, minuteValue, calendar)
                    target.adapter?.notifyItemChanged(position)
                } else {
                    val pos = target.adapter?.currentList?.get(position) as StudyPlanContents?
                    pos?.contents?.get(subPosition)?.startTime = DateTimeUtils.withHourAndMinute(hourOfDay, minuteValue, calendar)
                    target.showDatePicker(calendar, position, subPosition, DateTimeUtils.withHourAndMinute(hourOfDay, minuteValue, calendar))
                }
            }
            is ViewSPOverdueContentsBottomSheet -> {
                if (startDate != null) {
                    target.run {
                        overdueViewModel.endDate =
                                DateTimeUtils.withHourAndMinute(hourOfDay, minuteValue, calendar)

                        (binding as BottomSheetEditOverdueStudyPlanContentsBinding).run {
                            tvSetDateTime.hide()
                            linearDateTime.show()

                            // The label shows the start timestamp's date, and a null start is
                            // formatted as 0.
                            val date = DateTimeUtils.formatDate(
                                1,
                                overdueViewModel.startDate ?: 0L,
                                "dd MMM yyyy"
                            )

                            tvStartDate.text = date
                            // The range text is the start and end times of day joined by " - ".
                            val time =
                                "${DateTimeUtils.formatTimeOfDay(overdueViewModel.startDate)} - ${
                                    DateTimeUtils.formatTimeOfDay(overdueViewModel.endDate)
                                }"

                            tvDateRange.text = time

                            // Saving is enabled only here, after the end time has been picked.
                            btnSave.isEnabled = true
                        }
                    }
                } else {
                    target.run {
                        overdueViewModel.startDate =
                                DateTimeUtils.withHourAndMinute(hourOfDay, minuteValue, calendar)

                        // The companion helper receives the sheet itself as its target, together
                        // with the new start timestamp.
                        ViewSPOverdueContentsBottomSheet.showDateTimePicker(
                            position,
                            subPosition,
                            calendar,
                            target,
                            DateTimeUtils.withHourAndMinute(hourOfDay, minuteValue, calendar)
                        )
                    }
                }
            }
        }
    }
}
