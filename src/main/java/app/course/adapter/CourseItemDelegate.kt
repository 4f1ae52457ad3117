package app.course.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.api.course.CourseItem
import databinding.ShortcutSubjectItemBinding

/**
 * A subject tile of the "create shortcut" grid: the course title, with the tick shown while the
 * course is selected. A tap reports the position and course to the list's IndexedObjectListener.
 */
class CourseItemDelegate(binding: ShortcutSubjectItemBinding) : BindingViewHolder(binding) {

    override fun bind(clickListener: Any?, item: Any?, viewBinding: ViewBinding, position: Int) {
        val course = item as CourseItem
        with(viewBinding as ShortcutSubjectItemBinding) {
            tvSubjectName.text = course.title
            ivSelected.visibility = if (course.isSelected) View.VISIBLE else View.INVISIBLE
            root.setOnClickListener { (clickListener as IndexedObjectListener).onItemClick(position, course) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        CourseItemDelegate(ShortcutSubjectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
