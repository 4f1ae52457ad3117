/*
 * Binds a Courses item into a course row: it loads the course image, shows the trimmed title and
 * sends taps to the adapter's listener. createViewHolder inflates a new CourseItemBinding and
 * wraps it in a fresh holder, which bind later fills for each position.
 */
package app.courses

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.CourseItemBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.home.Courses
import filters.ViewUtils

class CourseAdapterDelegate(binding: CourseItemBinding) :
    BindingViewHolder(binding) {

    override fun bind(listener: Any?, data: Any?, viewBinding: ViewBinding, position: Int) {
        // The casts throw ClassCastException if the adapter passes a listener, data or binding of
        // some other type.
        val errorListener = (listener as IndexedObjectListener)
        val course = data as Courses
        val binding = viewBinding as CourseItemBinding
        binding.apply {
            // The row view keeps its bound item as a tag, so any code that gets the view can read
            // back the course.
            rootView.tag = data
            // The same placeholder drawable is passed for both image arguments.
            ViewUtils.loadImage(
                ivCourse,
                course.imgUrl,
                R.drawable.ic_image_placeholder,
                R.drawable.ic_image_placeholder
            )
            // TextUtils.isEmpty treats null as empty, so a missing title shows as "" and never
            // reaches trim. For example, " Anatomy " shows as "Anatomy".
            val courseName = if (!TextUtils.isEmpty(course.title))
                course.title.trim()
            else
                ""
            tvCourseName.text = courseName
            // A new listener is set on every bind, so a recycled row reports its current course
            // and position, not stale ones.
            rootView.setOnClickListener(
                CourseClickListener(
                    errorListener,
                    course,
                    position,
                    0
                )
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CourseItemBinding.inflate(
            inflater,
            parent
        )
        return CourseAdapterDelegate(
            binding
        )
    }
}
