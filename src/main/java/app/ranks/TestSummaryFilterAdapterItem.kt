/*
 * Binds a filter chip that shows the model's title and has a selected or unselected text style and
 * background, chosen from isSelected. A click reports to an IndexedObjectListener through a
 * ClickHandler.
 */
package app.ranks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.binding.ItemTopicCategoriesBinding
import app.listener.IndexedObjectListener
import app.listeners.ClickHandler
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.model.TestSummaryFilterModel

class TestSummaryFilterAdapterItem(itemBinding: ItemTopicCategoriesBinding) : BindingViewHolder(itemBinding) {
    companion object {
        val VIEW_TYPE = 0
    }

    /**
     * Casting to the expected listener, model and binding types throws ClassCastException on any
     * mismatch.
     */
    override fun bind(listener: Any?, data: Any?, viewBinding: ViewBinding, position: Int) {
        listener as IndexedObjectListener
        data as TestSummaryFilterModel
        viewBinding as ItemTopicCategoriesBinding
        val title = data.title
        viewBinding.categoryLabel.text =title
        // Both branches set the text appearance and background, so a recycled chip drops the
        // previous item's selection look.
        if (data.isSelected) {
            viewBinding.categoryLabel.setTextAppearance(R.style.TabsSelected)
            viewBinding.categoryLabel.background = ContextCompat.getDrawable(viewBinding.categoryLabel.context, R.drawable.selected_program_shape)
        } else {
            viewBinding.categoryLabel.setTextAppearance(R.style.TabsDeselected)
            viewBinding.categoryLabel.background = ContextCompat.getDrawable(viewBinding.categoryLabel.context, R.drawable.unselected_program_shape)
        }
        // The handler captures the position as of this bind together with the code 20.
        viewBinding.categoryLabel.setOnClickListener(ClickHandler(listener,data,position,20))
    }

    /**
     * Each new holder inflates its own ItemTopicCategoriesBinding against the parent.
     */
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return TestSummaryFilterAdapterItem(ItemTopicCategoriesBinding.inflate(LayoutInflater.from(parent.context),parent))
    }
}
