/*
 * Handles clicks on the overdue contents bottom sheet, with the action picked by kind. Kind 0
 * builds a reschedule request from the view model's from/to dates and the topic content in the
 * sheet's navigation args. It pairs that request with the plan id and assigns the pair to
 * studyPlanRequest. Any other kind opens a date picker that leads on to the time picker. The topic
 * content's topic type picks which entry inside a group is filled, and its know type picks which
 * group is sent.
 */
package app.overdue

import android.view.View
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.SetDateRequest
import com.zentatra.medace.api.studyplan.response.MAY
import com.zentatra.medace.api.studyplan.response.MUST
import com.zentatra.medace.api.studyplan.response.NICE
import com.zentatra.medace.api.studyplan.response.PQB
import com.zentatra.medace.api.studyplan.response.PYQ
import com.zentatra.medace.api.studyplan.response.VIDEO
import com.zentatra.medace.ui.studyplan.overduetask.ViewSPOverdueContentsBottomSheet
import api2.DateTimeUtils

/**
 * kind 0 means send the reschedule request; any other value means pick a new date and time.
 */
class OverdueSheetClickListener(
    private val `sheet`: ViewSPOverdueContentsBottomSheet,
    private val `kind`: Int,
): View.OnClickListener {
  override fun onClick(view: View?) {
    when (kind) {
      0 -> {
        // Unset dates become 0 before anything reads them into the request.
        sheet.overdueViewModel.apply {
          fromDate = this.fromDate ?: 0
          toDate = this.toDate ?: 0
        }
        // run exposes the view model as this@run for the dates. Inside with, unqualified names
        // resolve first against the topic content.
        sheet.overdueViewModel.run {
          with(sheet.args.topicContent) {
            // Every entry carries count as an Int, then toDate before fromDate, then null. MUST
            // takes its entries in the order PQB, PYQ, VIDEO, while MAY and NICE take PQB, VIDEO,
            // PYQ. Example: topicType "Videos" and knowType "MUST" send only mUST, with only its
            // VIDEO set; mAY and nICE are null. A topic type outside the three exact strings gives
            // a group with every entry null. A know type outside MAY/MUST/NICE leaves all three
            // groups null. A null plan id is sent as "".
            studyPlanRequest.value = Pair(
                first = SetDateRequest(
                    id,
                    mAY = MAY(
                        if (topicType == "PQB") PQB(
                            count.toInt(),
                            this@run.toDate ?: 0,
                            this@run.fromDate ?: 0,
                            null
                        ) else null,
                        if (topicType == "Videos") VIDEO(
                            dur, unit ?: "",
                            this@run.toDate ?: 0,
                            this@run.fromDate ?: 0,
                            null
                        ) else null,
                        if (topicType == "PYQ") PYQ(
                            count.toInt(),
                            this@run.toDate ?: 0,
                            this@run.fromDate ?: 0,
                            null
                        ) else null
                    ).takeIf { knowType == "MAY" },
                    mUST = MUST(
                        if (topicType == "PQB") PQB(
                            count.toInt(),
                            this@run.toDate ?: 0,
                            this@run.fromDate ?: 0,
                            null
                        ) else null,
                        if (topicType == "PYQ") PYQ(
                            count.toInt(),
                            this@run.toDate ?: 0,
                            this@run.fromDate ?: 0,
                            null
                        ) else null,
                        if (topicType == "Videos") VIDEO(
                            dur, unit ?: "",
                            this@run.toDate ?: 0,
                            this@run.fromDate ?: 0,
                            null
                        ) else null
                    ).takeIf { knowType == "MUST" },
                    nICE = NICE(
                        if (topicType == "PQB") PQB(
                            count.toInt(),
                            this@run.toDate ?: 0,
                            this@run.fromDate ?: 0,
                            null
                        ) else null,
                        if (topicType == "Videos") VIDEO(
                            dur, unit ?: "",
                            this@run.toDate ?: 0,
                            this@run.fromDate ?: 0,
                            null
                        ) else null,
                        if (topicType == "PYQ") PYQ(
                            count.toInt(),
                            this@run.toDate ?: 0,
                            this@run.fromDate ?: 0,
                            null
                        ) else null
                    ).takeIf { knowType == "NICE" }
                ),
                second = sheet.args.topicContent.planId ?: "",
            )
          }
        }
      }
      else -> {
        // Only dates from today on are offered; FragmentLambda with kind 26 handles the chosen date, and
        // the trailing lambda does nothing.
        // The day first, then the start and end times.
        DateTimeUtils.showDatePicker(
            activity = sheet.requireActivity(),
            tag = sheet.getString(R.string.select_date),
            calendarConstraints = DateTimeUtils.createFutureDateConstraints(),
            onDateSelect = { day -> ViewSPOverdueContentsBottomSheet.showDateTimePicker(0, 0, day, sheet, null) }
        ) { }
      }
    }
  }
}
