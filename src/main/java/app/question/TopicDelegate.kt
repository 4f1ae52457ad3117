/*
 * Renders one test topic card with a title, an optional topics-covered line, an image, a
 * question-count and duration line, a status badge with an optional date line, a lock icon and a
 * click handler. The constructor's testType and viewRemoteImage set how every row from this
 * delegate is drawn, and createViewHolder passes both on so new holders keep that setup. bind
 * formats the item's start, end and completion timestamps first. It then maps the numeric status
 * to a ReviewEvent holding the badge title, color and subtitle, and finally applies that event to
 * the badge and date views.
 */
package app.question

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import api2.DateTimeUtils
import app.binding.ItemTestBinding
import androidx.core.content.ContextCompat
import app.constants.QuestionType
import app.events.ReviewEvent
import app.listener.IndexedObjectListener
import app.listeners.ClickHandler
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.test.Topic
import filters.hide
import filters.loadImage
import filters.show

class TopicDelegate(binding: ItemTestBinding, val testType: QuestionType, val viewRemoteImage: Boolean) :
    BindingViewHolder(binding) {

    companion object {
        const val viewType = 0
    }

    override fun bind(listener: Any, data: Any, binding: ViewBinding, position: Int) {
        listener as IndexedObjectListener
        data as Topic
        binding as ItemTestBinding

        binding.tvCourseTitle.text = data.title
        // Only null hides the subtitle; an empty topicsCovered still shows the view with blank
        // text.
        if (data.topicsCovered != null) {
            binding.tvCourseSubTitle.show()
            binding.tvCourseSubTitle.text = data.topicsCovered
        } else {
            binding.tvCourseSubTitle.hide()
        }

        val root = binding.root
        val ivCourse = binding.ivCourse
        // With viewRemoteImage false, every card shows the same ic_custom_test drawable and
        // imageName is ignored.
        if (viewRemoteImage) {
            ivCourse.loadImage(data.imageName, root.context)
        } else {
            ivCourse.setImageResource(R.drawable.ic_custom_test)
        }

        // Only MCQ picks the MCQ wording; every other QuestionType falls through to the
        // descriptive string, and both are formatted with qcount and duration.
        val totalQuestionsTime = when (testType) {
            QuestionType.MCQ -> binding.tvTotalQuestionsTime.context.getString(
                R.string.total_mcqs_total_mins,
                data.qcount,
                data.duration
            )

            else -> binding.tvTotalQuestionsTime.context.getString(
                R.string.total_descriptive_total_mins,
                data.qcount,
                data.duration
            )
        }
        binding.tvTotalQuestionsTime.text = totalQuestionsTime

        // Each date stays null when its timestamp is null, which leaves the matching subtitle
        // empty below; endDate and endTime both come from data.endTime, so a missing endTime makes
        // both null.
        val startDate = data.startTime?.let { DateTimeUtils.formatDate(1000, it.toLong(), "dd MMM,yyyy") }
        val endDate = data.endTime?.let { DateTimeUtils.formatDate(1000, it.toLong(), "dd MMM,yyyy") }
        val endTime = data.endTime?.let { DateTimeUtils.formatDate(1000, it.toLong(), "hh:mm a") }
        // The completion date is read from the item's progress, not from its own endTime, and is
        // null when progress or its endTime is null.
        val completionDate =
            data.progress?.endTime?.let { DateTimeUtils.formatDate(1000, it.toLong(), "dd MMM,yyyy") }
        // Statuses 1 and 2 build the same Resume badge; each branch yields a subtitle, and an
        // empty one hides tvDate further down.
        val statusEvent = when (data.status) {
            1 -> {
                ReviewEvent(
                    title = "Resume",
                    colorRes = R.color.light_orange,
                    subtitle = if (!startDate.isNullOrEmpty()) binding.tvStatus.context.getString(
                        R.string.live_on_date,
                        startDate
                    ) else ""
                )
            }

            2 -> {
                ReviewEvent(
                    title = "Resume",
                    colorRes = R.color.light_orange,
                    subtitle = if (!startDate.isNullOrEmpty()) binding.tvStatus.context.getString(
                        R.string.live_on_date,
                        startDate
                    ) else ""
                )
            }

            // A live test shows when it expires, so this branch reads endDate instead of
            // startDate.
            5 -> {
                ReviewEvent(
                    title = "Live",
                    colorRes = R.color.red_4,
                    subtitle = if (!endDate.isNullOrEmpty()) binding.tvStatus.context.getString(
                        R.string.expires_on_date,
                        endDate
                    ) else ""
                )
            }

            4 -> {
                ReviewEvent(
                    title = "Upcoming",
                    colorRes = R.color.day_night_gray2_white8,
                    subtitle = if (!startDate.isNullOrEmpty()) binding.tvStatus.context.getString(
                        R.string.live_on_date,
                        startDate
                    ) else ""
                )
            }

            3 -> {
                // The check and the text both use completionDate.
                ReviewEvent(
                    title = "Completed",
                    colorRes = R.color.green_5,
                    subtitle = if (!completionDate.isNullOrEmpty()) binding.tvStatus.context.getString(
                        R.string.completed_on_date,
                        completionDate
                    ) else ""
                )
            }

            // Only endDate is checked; endTime comes from the same field, so a missing
            // data.endTime empties this subtitle before endTime is ever needed.
            6 -> {
                ReviewEvent(
                    title = "Expired",
                    colorRes = R.color.orange9,
                    subtitle = if (!endDate.isNullOrEmpty()) binding.tvStatus.context.getString(
                        R.string.expires_by_time_date,
                        endTime,
                        endDate
                    ) else ""
                )
            }

            else -> {
                // Any other status value shows Expired with no date line.
                ReviewEvent(title = "Expired", colorRes = R.color.orange9, subtitle = "")
            }
        }

        val tvStatus = binding.tvStatus
        tvStatus.text = statusEvent.title
        tvStatus.backgroundTintList = ContextCompat.getColorStateList(tvStatus.context, statusEvent.colorRes)
        // Example: status 4 with a null startTime gives subtitle "", so tvDate is hidden while the
        // Upcoming badge still shows.
        if (statusEvent.subtitle.isNotEmpty()) {
            binding.tvDate.show()
            binding.tvDate.text = statusEvent.subtitle
        } else {
            binding.tvDate.hide()
        }

        //Lock
        val isLocked = data.isLock ?: false
        // A null isLock counts as unlocked, so the lock icon is hidden.
        if (isLocked) binding.ivLock.show() else binding.ivLock.hide()

        //listener
        root.setOnClickListener(ClickHandler(listener, data, position, 14))


    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return TopicDelegate(
            ItemTestBinding.inflate(LayoutInflater.from(parent.context), parent),
            testType,
            viewRemoteImage
        )
    }

}
