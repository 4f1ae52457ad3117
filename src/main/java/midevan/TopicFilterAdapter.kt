/*
 * Binds one category filter label. It sets the title, chooses a selected or deselected text style
 * and background from isSelected, and attaches a ClickHandler that reports the filter model and
 * its position to the IndexedObjectListener.
 */
package midevan

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.adapters.BindingViewHolder
import app.listeners.ClickHandler
import com.zentatra.medace.R
import com.zentatra.medace.model.TopicFilterModel
import compat.ContextCompatHelper
import app.binding.ItemTopicCategoriesBinding
import androidx.viewbinding.ViewBinding as LayoutBinding
import app.listener.IndexedObjectListener

class TopicFilterAdapter(binding: ItemTopicCategoriesBinding) : BindingViewHolder(binding) {
    override fun bind(
        clickListener: Any,
        data: Any,
        binding: LayoutBinding,
        position: Int
    ) {
        clickListener as IndexedObjectListener
        data as TopicFilterModel
        binding as ItemTopicCategoriesBinding

        binding.apply {
            val text: String = data.title
            categoryLabel.text = text
            // A null isSelected counts as deselected. Both branches set the style and the
            // background, so a recycled label never keeps the other state's look.
            if (data.isSelected == true) {
                categoryLabel.setTextAppearance(R.style.TabsSelected)
                categoryLabel.background = ContextCompatHelper.getDrawable(
                    categoryLabel.context, R.drawable.selected_program_shape
                )
            } else {
                categoryLabel.setTextAppearance(R.style.TabsDeselected)
                categoryLabel.background = ContextCompatHelper.getDrawable(
                    categoryLabel.context, R.drawable.unselected_program_shape
                )
            }

            // The listener is replaced on every bind so a click always carries the current model
            // and position.
            categoryLabel.setOnClickListener(ClickHandler(clickListener, data, position, 25))
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return TopicFilterAdapter(ItemTopicCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
