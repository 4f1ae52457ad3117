/*
 * Fills the shared learn-item card from a home-screen Courses entry. It loads the image from a URL
 * and reads progress from an optional courseStatus. A tap is reported through
 * HomeCourseClickListener with the bound position and course.
 */
package ui.course.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.LearnItemBinding
import app.courses.HomeCourseClickListener
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.home.Courses
import com.zentatra.medace.ui.common.component.MedAceProgressBar
import filters.ViewUtils

class HomeCourseViewHolder(binding: LearnItemBinding) : BindingViewHolder(binding) {

    public override fun bind(
        clickListener: Any,
        item: Any?,
        viewBinding: ViewBinding,
        position: Int
    ) {
        val listener = clickListener as IndexedObjectListener
        val course = item as Courses
        val binding = viewBinding as LearnItemBinding
        binding.tvCourseTitle.text = course.title
        // The same placeholder drawable is passed for both fallback arguments.
        ViewUtils.loadImage(
            binding.ivCourse,
            course.imgUrl,
            R.drawable.ic_image_placeholder,
            R.drawable.ic_image_placeholder
        )
        // A missing courseStatus counts as 0 of 0 topics, so the bar shows 0 and the subtitle gets
        // 0 and 0. With 5 of 20, the bar shows 25.
        MedAceProgressBar.applyProgressPercent(
            binding.progressBar,
            if ((course.courseStatus?.totalTopics ?: 0) == 0) 0 else ((course.courseStatus?.completedTopics ?: 0).toFloat() / (course.courseStatus?.totalTopics ?: 0) * 100).toInt()
        )
        binding.tvCourseSubTitle.text =
            binding.tvCourseSubTitle.context.resources.getString(R.string.topic_completion_number, course.courseStatus?.completedTopics ?: 0, course.courseStatus?.totalTopics ?: 0)
        // Passes 1 as the last argument, where CourseItemViewHolder's listener gets 0.
        binding.cardView.setOnClickListener(
            HomeCourseClickListener(
                listener,
                course,
                position,
                1
            )
        )
    }

    public override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        HomeCourseViewHolder(LearnItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    companion object {
        const val TYPE = 0
    }

}
