package com.zentatra.medace.ui.studyplan.overduetask

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseBottomSheetFragment
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.BottomSheetEditOverdueStudyPlanContentsBinding
import extensions.setClickableText
import app.callbacks.FragmentCallback
import overduetask.ViewSPOverdueContentsBottomSheetArgs
import api2.DateTimeUtils
import java.util.Calendar

@AndroidEntryPoint
class ViewSPOverdueContentsBottomSheet : BaseBottomSheetFragment<BottomSheetEditOverdueStudyPlanContentsBinding>() {
    private val args by navArgs<ViewSPOverdueContentsBottomSheetArgs>()
    /**
     * viewModels() scopes this instance to the sheet, so its range and reschedule result are
     * separate from OverdueTaskFragment's.
     */
    private val overdueViewModel by viewModels<OverdueTaskViewModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetEditOverdueStudyPlanContentsBinding
        get() = BottomSheetEditOverdueStudyPlanContentsBinding::inflate

    override fun initViews() {
        overdueViewModel.studyPlan.observe(viewLifecycleOwner,FragmentCallback(this).observer)

        binding.apply {
            tvTitle.text = args.topicContent.title
            tvSetDateTime.setClickableText(tvSetDateTime.context.getString(R.string.reschedule))

            tvUpdate.setOnClickListener {
                // Sends the current range; if no time was picked, both fromDate and toDate are
                // still null.
                overdueViewModel.studyPlanRequest.value = true
            }

            tvKnowType.text = args.topicContent.knowTypeTitle

            // PQB shows dur, PYQ shows count, and any other topic type leaves the text blank.
            tvDuration.text = when (args.topicContent.topicType) {
                "Videos" -> {
                    tvDuration.context.getString(R.string.video_duration, args.topicContent.dur, args.topicContent.durUnit)
                }

                "PQB" -> {
                    tvDuration.context.getString(R.string.post_qb_mcq_count, args.topicContent.dur)
                }
                "PYQ" -> {
                    tvDuration.context.getString(R.string.pyq_mcq_count, args.topicContent.count)
                }
                else -> {
                    ""
                }
            }

            tvUpdate.text = getString(R.string.update)

            tvSetDateTime.setOnClickListener {
                // The picker gives year as a Long; it is converted to Int only when the Calendar
                // is set.
                DateTimeUtils.showDatePicker(requireActivity()) { dayOfMonth: Int, month: Int, year: Long ->
                    showDateTimePicker(
                        dayOfMonth,
                        month,
                        year,
                        this@ViewSPOverdueContentsBottomSheet,
                        overdueViewModel.fromDate)
                }
            }
        }
    }

    override fun getViewModel(): BaseViewModel? = null

    companion object {

        /**
         * Shows the time picker for the chosen date and stores the selected range in the view model.
         */
        fun showDateTimePicker(
            dayOfMonth: Int,
            month: Int,
            year: Long,
            viewSpContentsBottomSheet : ViewSPOverdueContentsBottomSheet,
            timeInMillis: Long?) {
            // The cancel callback is empty, so dismissing the time picker leaves the stored range
            // unchanged.
            DateTimeUtils.showTimePicker(
                viewSpContentsBottomSheet. requireActivity(),
                { hourOfDay: Int, minute: Int ->
                    viewSpContentsBottomSheet.overdueViewModel.fromDate = timeInMillis
                    // Calendar.set treats month as zero-based, and seconds are set to 0.
                    // Milliseconds keep the value from getInstance, so picking 14:30 yields
                    // 14:30:00 plus the current milliseconds.
                    viewSpContentsBottomSheet.overdueViewModel.toDate = Calendar.getInstance().apply {
                        set(year.toInt(), month, dayOfMonth, hourOfDay, minute, 0)
                    }.timeInMillis
                },
                {})
        }
    }
}
