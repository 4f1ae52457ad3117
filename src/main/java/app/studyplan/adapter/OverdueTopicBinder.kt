/*
 * Binds one overdue topic row: the title, a "subject | chapter | type" line, a duration text
 * chosen by topicType, and a Reschedule action. The Reschedule tap wraps the topic and its
 * position in a ClickHandler with code 5, using the listener obtained at the start of bind.
 */
package app.studyplan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.OverdueTopicItemBinding
import app.listener.IndexedObjectListener
import app.listeners.ClickHandler
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.contents.StudyPlanOverDueTopicContents
import filters.applyText

class OverdueTopicBinder(binding: OverdueTopicItemBinding) : BindingViewHolder(binding) {

    override fun bind(listener: Any?, data: Any?, binding: androidx.viewbinding.ViewBinding, holderPos: Int) {
        val clickListener = indexedListener(listener)
        val overdueContent = data as StudyPlanOverDueTopicContents

        binding as OverdueTopicItemBinding
        binding.tvTitle.text = overdueContent.title
        // Kotlin templates render null fields as the text "null" in this line.
        binding.tvSubjectInfo.text =
            "${overdueContent.subj} | ${overdueContent.chapter} | ${overdueContent.knowTypeTitle}"
        // topicType picks the text. "PQB" formats dur into post_qb_mcq_count, "PYQ" formats count
        // into pyq_mcq_count, and "Videos" formats dur with durUnit. Any other value, including
        // null, gives an empty string.
        val durationText = when (overdueContent.topicType) {
            "PQB" -> {
                binding.tvDuration.context.getString(
                    R.string.post_qb_mcq_count,
                    overdueContent.dur
                )
            }

            "PYQ" -> {
                binding.tvDuration.context.getString(
                    R.string.pyq_mcq_count,
                    overdueContent.count
                )
            }

            "Videos" -> {
                binding.tvDuration.context.getString(
                    R.string.video_duration,
                    overdueContent.dur,
                    overdueContent.durUnit
                )
            }

            else -> ""
        }
        // Assigned on every bind, even when empty, so a recycled row never shows the previous
        // topic's duration.
        binding.tvDuration.text = durationText
        binding.tvReschedule.applyText(binding.tvReschedule.context.getString(R.string.reschedule))
        // The listener is rebuilt on each bind, so it always carries the current topic and
        // holderPos.
        binding.tvReschedule.setOnClickListener(
            ClickHandler(
                clickListener,
                overdueContent,
                holderPos,
                5
            )
        )
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return OverdueTopicBinder(
            OverdueTopicItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
