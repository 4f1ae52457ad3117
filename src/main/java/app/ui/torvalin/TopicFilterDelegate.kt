/*
 * View holder for one topic filter label. bind() writes the model's title, styles the label as
 * selected or deselected, and sends taps to the listener through a ClickHandler. createViewHolder
 * inflates a new ItemTopicCategoriesBinding and wraps it in a fresh TopicFilterDelegate, so any
 * instance can act as a factory for further rows.
 */
package app.ui.torvalin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.binding.ItemTopicCategoriesBinding
import app.listener.IndexedObjectListener
import app.listeners.ClickHandler
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.model.TorvaLinTopicFilterModel

class TopicFilterDelegate(binding: ItemTopicCategoriesBinding): BindingViewHolder(binding){
    override fun bind(l: Any?, obj: Any?, vB: ViewBinding, index: Int) {
        // Unchecked casts; the adapter must pass a TorvaLinTopicFilterModel and an
        // ItemTopicCategoriesBinding, or this throws ClassCastException.
        val listener: IndexedObjectListener = l as IndexedObjectListener
        val item: TorvaLinTopicFilterModel = obj as TorvaLinTopicFilterModel
        val itemBinding = vB as ItemTopicCategoriesBinding

        val topic = item.title
        itemBinding.categoryLabel.text = topic

        // Both branches set the text style and the background together, so a recycled label never
        // keeps the previous item's selection look.
        if(item.isSelected) {
            itemBinding.categoryLabel.setTextAppearance(R.style.TabsSelected)
            itemBinding.categoryLabel.background = ContextCompat.getDrawable(itemBinding.categoryLabel.context,R.drawable.selected_program_shape)
        } else {
            itemBinding.categoryLabel.setTextAppearance(R.style.TabsDeselected)
            itemBinding.categoryLabel.background = ContextCompat.getDrawable(itemBinding.categoryLabel.context,R.drawable.unselected_program_shape)
        }
        // A new ClickHandler is attached on every bind, so a tap reports this bind's item and
        // index rather than those of an item the view showed earlier.
        itemBinding.categoryLabel.setOnClickListener(
            ClickHandler(listener, item, index, 2)
        )

    }

    companion object{
        /**
         * Same value as TorvaLinDelegate.ITEM_TYPE.
         */
        const val ITEM_TYPE = 0
    }
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return TopicFilterDelegate(
            ItemTopicCategoriesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }
}
