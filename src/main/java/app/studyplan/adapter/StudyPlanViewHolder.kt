/*
 * Binds one study plan row: its title, a progress bar filled from percent, and a start–end date
 * range, plus two click targets. The container and the more icon each get a ClickHandler carrying
 * the plan and its position, with codes 6 and 7. createViewHolder builds a sibling holder that
 * keeps the same deleteListener.
 */
package app.studyplan.adapter

import app.ui.adapters.BindingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import api2.DateTimeUtils
import app.binding.StudyPlanBinding
import com.zentatra.medace.api.studyplan.response.Studyplan
import com.zentatra.medace.ui.common.component.MedAceProgressBar
import app.listener.IndexedObjectListener
import app.listeners.ClickHandler

class StudyPlanViewHolder(
    binding: StudyPlanBinding,
    val deleteListener: IndexedObjectListener
) : BindingViewHolder(binding) {

    override fun bind(clickListener: Any?, item: Any?, viewBinding: androidx.viewbinding.ViewBinding, index: Int) {
        val studyplan = item as Studyplan
        viewBinding as StudyPlanBinding

        viewBinding.tvTitle.text = studyplan.title

        // A null percent is shown as 0.
        MedAceProgressBar.applyProgressPercent(
            viewBinding.studyPlanProgress,
            studyplan.percent ?: 0
        )
        val startDate = studyplan.startDate?.let { DateTimeUtils.formatDate(1, it, "dd MMM yyyy") }
        val endDate = studyplan.endDate?.let { DateTimeUtils.formatDate(1, it, "dd MMM yyyy") }
        // A missing date leaves its side blank, so with only a start date the text ends in " - ",
        // and with neither it is just " - ".
        viewBinding.tvDate.text = "${startDate ?: ""} - ${endDate ?: ""}"
        viewBinding.container.setOnClickListener(ClickHandler(indexedListener(clickListener), studyplan, index, 6))
        viewBinding.ivMore.setOnClickListener(ClickHandler(this, studyplan, index, 7))
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        val binding = StudyPlanBinding.inflate(LayoutInflater.from(parent.context), parent)
        return StudyPlanViewHolder(binding, deleteListener)
    }

    companion object {
        const val VIEW_TYPE: Int = 0
    }
}
