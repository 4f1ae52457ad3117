/*
 * Binds one Topic row with its title and a "start - end" date range, each end formatted as "dd MMM
 * yyyy". The view icon wraps the topic and its position in a ClickHandler with code 3 for the
 * IndexedObjectListener.
 */
package app.studyplan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import api2.DateTimeUtils
import app.binding.ChapterStudyPlanBinding
import app.listeners.ClickHandler
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.api.studyplan.response.Topic

class TopicBinder(binding: ChapterStudyPlanBinding) : BindingViewHolder(binding) {

    override fun bind(listener: Any?, data: Any?, binding: androidx.viewbinding.ViewBinding, holderPos: Int) {
        val clickListener = listener as IndexedObjectListener
        val topic = data as Topic
        binding as ChapterStudyPlanBinding
        binding.tvSubjectTitle.text = topic.title
        // Both ends use the same pattern and no time, so a topic that starts and ends on the same
        // day shows that date twice.
        binding.tvDate.text =
            "${
                DateTimeUtils.formatDate(
                    1, topic.startDate, "dd MMM yyyy"
                )
            } - ${DateTimeUtils.formatDate(1, topic.endDate, "dd MMM yyyy")}"
        // Only ivView responds to taps; bind sets no listener on the row itself.
        binding.ivView.setOnClickListener(ClickHandler(
            clickListener,
            topic,
            holderPos,
            3
        ))
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return TopicBinder(
            ChapterStudyPlanBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
