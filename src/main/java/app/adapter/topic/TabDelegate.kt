/*
 * Renders one Detail as a category tab label. The name goes into categoryLabel, and isSelected
 * decides both the text style and the background shape. A ClickHandler is attached to the label
 * itself.
 */
package app.adapter.topic

import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.ItemTopicCategoriesBinding
import app.listener.IndexedObjectListener
import app.listeners.ClickHandler
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.topicDetails.Detail

class TabDelegate(binding: ItemTopicCategoriesBinding) : BindingViewHolder(binding) {
    override fun bind(
        listener: Any,
        item: Any,
        viewBinding: ViewBinding,
        position: Int
    ) {
        val listener = listener as IndexedObjectListener
        val item = item as Detail
        val viewBinding = viewBinding as ItemTopicCategoriesBinding
        val label: String? = item.name
        val titleTv: TextView = viewBinding.categoryLabel
        titleTv.text = label
        // Each branch sets the style and the background together, so binding a label again as
        // selected or unselected never leaves a mix of the two looks.
        if (item.isSelected) {
            titleTv.setTextAppearance(R.style.TabsSelected)
            titleTv.background = ContextCompat.getDrawable(
                titleTv.context,
                R.drawable.selected_program_shape
            )
        } else {
            titleTv.setTextAppearance(R.style.TabsDeselected)
            titleTv.background = ContextCompat.getDrawable(
                titleTv.context,
                R.drawable.unselected_program_shape
            )
        }
        // The listener is set on categoryLabel, not on the binding root; it carries the position
        // from this bind and passes the constant 21 through unchanged.
        titleTv.setOnClickListener(ClickHandler(listener, item, position, 21))
    }

    override fun createViewHolder(parent: ViewGroup): TabDelegate =
        TabDelegate(ItemTopicCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent))

    companion object {
        const val VIEW_TYPE: Int = 0
    }
}
