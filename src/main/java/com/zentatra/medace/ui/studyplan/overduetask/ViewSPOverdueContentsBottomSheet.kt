package com.zentatra.medace.ui.studyplan.overduetask

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import api.OnceValue
import api2.DateTimeUtils
import app.binding.BottomSheetEditOverdueStudyPlanContentsBinding
import app.overdue.BottomSheetEditOverdueContentsInflater
import app.overdue.HiltBottomSheetBase
import app.overdue.OverdueSheetClickListener
import app.overdue.ViewSpOverdueContentsBottomSheetArgs
import app.studyplan.ContentsTimeCallback
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import dagger.hilt.android.AndroidEntryPoint
import data.resource.Resource
import data.resource.ResultStatus
import filters.ViewUtils
import filters.applyText

/**
 * Reschedules one overdue task: the user picks a day, a start and an end time; Save sends them.
 * A saved change tells the overdue list ("date_updated").
 */
@AndroidEntryPoint
class ViewSPOverdueContentsBottomSheet : HiltBottomSheetBase<BottomSheetEditOverdueStudyPlanContentsBinding>() {

    val args by navArgs<ViewSpOverdueContentsBottomSheetArgs>()

    @get:JvmName("overdueTaskViewModel")
    val overdueViewModel by viewModels<OverdueTaskViewModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetEditOverdueStudyPlanContentsBinding
        get() = BottomSheetEditOverdueContentsInflater

    override fun getViewModel(): BaseViewModel = overdueViewModel

    override fun initViews() {
        overdueViewModel.studyPlan.observe(viewLifecycleOwner) { onSaved(it) }
        val task = args.topicContent
        binding.apply {
            tvTitle.text = task.title
            tvSetDateTime.applyText(getString(R.string.reschedule))
            tvKnowType.text = task.knowTypeTitle
            tvDuration.text = when (task.topicType) {
                "Videos" -> getString(R.string.video_duration, task.dur, task.durUnit)
                "PQB" -> getString(R.string.post_qb_mcq_count, task.dur)
                "PYQ" -> getString(R.string.pyq_mcq_count, task.count)
                else -> ""
            }
            tvUpdate.text = getString(R.string.update)
            // Save is enabled once both times are picked (ContentsTimeCallback).
            btnSave.isEnabled = false
            tvUpdate.setOnClickListener(OverdueSheetClickListener(this@ViewSPOverdueContentsBottomSheet, 0))
            tvSetDateTime.setOnClickListener(OverdueSheetClickListener(this@ViewSPOverdueContentsBottomSheet, 1))
        }
    }

    private fun onSaved(value: Any?) {
        val resource = (value as? OnceValue<*>)?.take() as? Resource<*> ?: return
        when (resource.status) {
            ResultStatus.SUCCESS -> {
                ViewUtils.sendResult(this, "date_updated", true)
                dismiss()
            }
            ResultStatus.ERROR -> showError(null, resource.message)
            else -> Unit
        }
    }

    companion object {
        /** The day was picked: asks for the start time (the date picker's callback). */
        @JvmStatic
        fun updateOverdueTask(
            position: Int,
            subPosition: Int,
            calendar: Long,
            sheet: ViewSPOverdueContentsBottomSheet,
            startTime: Long?
        ) = showDateTimePicker(position, subPosition, calendar, sheet, startTime)

        /**
         * Asks for the start time on [calendar] (the picked day) when [startTime] is null, or
         * for the end time after it; ContentsTimeCallback stores them.
         */
        fun showDateTimePicker(
            position: Int,
            subPosition: Int,
            calendar: Long,
            sheet: ViewSPOverdueContentsBottomSheet,
            startTime: Long?
        ) {
            DateTimeUtils.showTimePicker(
                sheet.requireActivity(),
                ContentsTimeCallback(sheet, position, subPosition, calendar, startTime)
            ) {}
        }
    }
}
