/*
 * Binds one course entry as a selectable filter chip in a list. bind sets the title and gives it
 * heading style only for the all-subjects entry in the first slot. It then paints or clears the
 * highlight from isSelected and forwards row taps to CourseClickListener with code 2. Selection
 * state is read from the CourseItem, so the highlight changes only when the row is rebound.
 */
package app.ui.courses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.course.CourseItem
import ui.course.adapter.CourseClickListener

class CourseItemViewHolder(binding: app.binding.ItemRecentUpdatesFilterBinding) : BindingViewHolder(binding) {
    companion object {
        const val viewType = 0
    }

    override fun bind(clickListener: Any, item: Any?, viewBinding: androidx.viewbinding.ViewBinding, position: Int) {
        clickListener as IndexedObjectListener
        val course = item as CourseItem
        viewBinding as app.binding.ItemRecentUpdatesFilterBinding
        viewBinding.apply {
            val subjectTitle = course.title
            filterTitle.text = subjectTitle
            // Both checks must hold. A title equal to the all_subjects string at position 3 still
            // gets Body, and so does any other title at position 0.
            if (course.title == root.context.getString(R.string.all_subjects) && position == 0) {
                filterTitle.setTextAppearance(R.style.Heading1)
            } else {
                filterTitle.setTextAppearance(R.style.Body)
            }
            // A selected chip uses the same color resource for both its background and its tint.
            if (course.isSelected) {
                val container = filterSelLayout
                container.setBackgroundColor(ContextCompat.getColor(container.context, R.color.day_night_gray4_black_11))
                container.backgroundTintList =
                    ContextCompat.getColorStateList(container.context, R.color.day_night_gray4_black_11)
            } else {
                // Both are cleared because a recycled chip may still hold the highlight from an
                // earlier selected item.
                filterSelLayout.background = null
                filterSelLayout.backgroundTintList = null
            }
            root.setOnClickListener(CourseClickListener(clickListener, course, position, 2))
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        CourseItemViewHolder(
            app.binding.ItemRecentUpdatesFilterBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
}
