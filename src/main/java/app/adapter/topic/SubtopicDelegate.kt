/*
 * Binds a Subtopics entry into a LearnItemBinding card. It hides the progress bar, sets the name,
 * builds a counts line from the item's metric, toggles the lock icon, loads the image through
 * loadImage and attaches a ClickHandler to the card view. For counts 3, null and 1 the line holds
 * the sub_topics phrase for 3, the videos phrase for 0 and the resources phrase for 1.
 * createViewHolder inflates a new LearnItemBinding from the parent's context.
 */
package app.adapter.topic

import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.LearnItemBinding
import app.listener.IndexedObjectListener
import app.listeners.ClickHandler
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.home.Subtopics
import filters.gone
import filters.loadImage
import filters.visible

class SubtopicDelegate(binding: LearnItemBinding) :
    BindingViewHolder(binding) {
    override fun bind(
        listener: Any,
        item: Any,
        viewBinding: ViewBinding,
        position: Int
    ) {
        val listener = listener as IndexedObjectListener
        val item = item as Subtopics
        val viewBinding = viewBinding as LearnItemBinding
        viewBinding.progressBar.gone()
        viewBinding.tvCourseTitle.text = item.name
        // Three plural phrases joined by two spaces. A null count selects the plural form for 0,
        // and the same count, 0 when null, is passed as the format argument.
        viewBinding.tvCourseSubTitle.text = StringBuilder()
            .append(
                viewBinding.tvCourseSubTitle.context.resources.getQuantityString(
                    R.plurals.sub_topics,
                    item.metric.subTopicCnt ?: 0,
                    item.metric.subTopicCnt ?: 0
                )
            )
            .append("  ")
            .append(
                viewBinding.tvCourseSubTitle.context.resources.getQuantityString(
                    R.plurals.videos,
                    item.metric.videoCnt ?: 0,
                    item.metric.videoCnt ?: 0
                )
            )
            .append("  ")
            .append(
                viewBinding.tvCourseSubTitle.context.resources.getQuantityString(
                    R.plurals.resources,
                    item.metric.rcCnt ?: 0,
                    item.metric.rcCnt ?: 0
                )
            )
            .toString()
        // Only an explicit true shows the lock, and false or null hide it. Both branches run, so a
        // binding that is bound again never keeps an earlier lock state.
        if (item.isLock == true) viewBinding.ivLock.visible() else viewBinding.ivLock.gone()
        // The same placeholder drawable is passed for both drawable arguments.
        viewBinding.ivCourse.loadImage(
            item.imageUrl,
            R.drawable.ic_image_placeholder,
            R.drawable.ic_image_placeholder
        )
        // The handler captures the position given to this bind, and the constant 23 is passed
        // through unchanged.
        viewBinding.cardView.setOnClickListener(
            ClickHandler(listener, item, position, 23)
        )
    }

    override fun createViewHolder(parent: ViewGroup): SubtopicDelegate =
        SubtopicDelegate(
            LearnItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )

    companion object {
        const val VIEW_TYPE: Int = 0
    }
}
