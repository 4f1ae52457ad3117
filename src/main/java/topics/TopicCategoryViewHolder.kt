/*
 * Binds a topic Detail into the chip's label: its name, the selected or deselected text style and
 * background, and a click handler that reports the bound position and topic. createViewHolder
 * inflates a new binding from the parent's context and wraps it in a new holder of this type.
 */
package topics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.binding.ItemTopicCategoriesBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.topicDetails.Detail

/**
 * Binds one topic chip of the bookmark list; the selected topic is highlighted.
 */
class TopicCategoryViewHolder(binding: ItemTopicCategoriesBinding) : BindingViewHolder(binding) {
    override fun bind(clickListener: Any, item: Any, viewBinding: ViewBinding, position: Int) {
        // These casts expect an IndexedObjectListener, a Detail and this holder's binding type;
        // anything else throws ClassCastException.
        val listener = clickListener as IndexedObjectListener
        val topic = item as Detail
        val binding = viewBinding as ItemTopicCategoriesBinding
        with(binding.categoryLabel) {
            text = topic.name
            // Both branches set the style and the background, so a recycled chip does not keep the
            // look of the topic it showed before.
            if (topic.isSelected) {
                setTextAppearance(R.style.TabsSelected)
                background = ContextCompat.getDrawable(context, R.drawable.selected_program_shape)
            } else {
                setTextAppearance(R.style.TabsDeselected)
                background = ContextCompat.getDrawable(context, R.drawable.unselected_program_shape)
            }
            setOnClickListener { listener.onItemClick(position, topic) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        TopicCategoryViewHolder(ItemTopicCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent))
}
