/*
 * Binds one Contents row: a title line built as "title (count unit)", then either a schedule (date
 * plus a start–end time) or a set-date prompt, and an edit or completed icon. The edit icon and
 * the prompt each attach a ContentClickListener with this row's position. Inside a study plan
 * group, ContentClickRelay turns those clicks into group-level callbacks.
 */
package app.studyplan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import api2.DateTimeUtils
import app.binding.StudyPlanChapterChildBinding
import app.listener.RangeChangeListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.contents.Contents
import filters.applyText
import filters.hide
import filters.show

class ContentItemBinder(binding: StudyPlanChapterChildBinding) : BindingViewHolder(binding) {
    override fun bind(listener: Any?, data: Any?, binding: androidx.viewbinding.ViewBinding, holderPos: Int) {
        val clickListener = listener as RangeChangeListener
        val contents = data as Contents
        binding as StudyPlanChapterChildBinding
        binding.tvTitle.text = "${contents.title} (${contents.count} ${contents.unit})"
        val startTime = contents.startTime
        val selectedDateGroup = binding.selectedDateGroup
        val tvDateTime = binding.tvSetDateTime
        // The prompt appears only when both times are null; if either time is set, the schedule
        // group is shown instead.
        if (startTime == null && contents.endTime == null) {
            selectedDateGroup.hide()
            tvDateTime.show()
            val setDateAndTimeHint = tvDateTime.context.getString(R.string.set_a_date_amp_time)
            tvDateTime.applyText(setDateAndTimeHint)
        } else {
            selectedDateGroup.show()
            tvDateTime.hide()
            // The date is taken from startTime, else endTime, else 0L; for example, a row with no
            // startTime but an endTime is dated by its end.
            binding.tvDate.text =
                DateTimeUtils.formatDate(1, contents.startTime ?: contents.endTime ?: 0L, "dd MMM yyyy")
            // Either time can still be null on this path, and the raw value is passed to
            // formatTimeOfDay as it is.
            binding.tvTime.text =
                "${
                    DateTimeUtils.formatTimeOfDay(
                        contents.startTime
                    )
                } - ${DateTimeUtils.formatTimeOfDay(contents.endTime)}"
        }

        // Completed rows clear the edit listener, so a recycled view cannot keep the handler of a
        // previous, unfinished row.
        if (contents.isCompleted) {
            binding.ivEdit.setOnClickListener(null)
            binding.ivEdit.setImageResource(R.drawable.ic_check_circle)
        } else {
            binding.ivEdit.setOnClickListener(
                ContentClickListener(
                    clickListener,
                    contents,
                    holderPos,
                    ContentClickListener.TYPE_EDIT
                )
            )
            binding.ivEdit.setImageResource(R.drawable.ic_edit)
        }
        // The prompt gets its listener whether or not it is visible and whether or not the row is
        // completed.
        tvDateTime.setOnClickListener(ContentClickListener(clickListener,
            contents,
            holderPos,
            ContentClickListener.TYPE_SET_DATE))
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return ContentItemBinder(
            StudyPlanChapterChildBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }
}
