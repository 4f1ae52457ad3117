/*
 * Fills one course card from a CourseItem: the title, a subject icon chosen from the title, a
 * progress bar and a completed-of-total line. It also wires the card tap to report the bound
 * position and item.
 */
package ui.course.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.LearnItemBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.course.CourseItem
import com.zentatra.medace.ui.common.component.MedAceProgressBar
import filters.ViewUtils

class CourseItemViewHolder(binding: LearnItemBinding) : BindingViewHolder(binding) {

    public override fun bind(clickListener: Any, item: Any?, viewBinding: ViewBinding, position: Int) {
        // These casts throw ClassCastException if the adapter passes another listener, item or
        // binding type.
        val listener = clickListener as IndexedObjectListener
        val course = item as CourseItem
        val binding = viewBinding as LearnItemBinding
        binding.tvCourseTitle.text = course.title
        ViewUtils.loadSubjectIcon(binding.ivCourse, course.title, binding.rootCard.context)

        // The percent is truncated: 3 of 8 topics gives 37.5 and shows 37. The zero-total guard
        // stops 3 / 0 from becoming Infinity, which toInt would turn into Int.MAX_VALUE.
        MedAceProgressBar.applyProgressPercent(binding.progressBar,
            if(course.totalTopics == 0) 0 else (course.completedTopics.toFloat() / course.totalTopics * 100).toInt())
        binding.tvCourseSubTitle.text = binding.tvCourseSubTitle.context.resources.getString(R.string.topic_completion_number, course.completedTopics, course.totalTopics)
        binding.cardView.setOnClickListener(CourseClickListener(listener, course, position, 0))
    }

    public override fun createViewHolder(parent: ViewGroup): BindingViewHolder
            = CourseItemViewHolder(LearnItemBinding.inflate(LayoutInflater.from(parent.context), parent))
}
