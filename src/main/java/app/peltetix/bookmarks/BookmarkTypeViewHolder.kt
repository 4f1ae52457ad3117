/*
 * Shows one bookmark type as a title whose text style and background mark whether it is the
 * selected one. The selection is not stored on the item. Instead, bind compares the row position
 * with the shared SelectionState.selectedPosition. After that value changes, the adapter has to
 * rebind both the old and the new row for the highlight to move.
 */
package app.peltetix.bookmarks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.zentatra.medace.R
import com.zentatra.medace.api.peltetix.basicscience.PlayListBookmarkTypeData
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import app.bookmark.adapter.ClickDispatcher
import app.binding.ItemProgramBinding
import selection.SelectionState

class BookmarkTypeViewHolder(binding: ItemProgramBinding) : BindingViewHolder(binding) {
    override fun bind(clickListener: Any, item: Any, binding: ViewBinding, position: Int) {

        val itemClickListener = clickListener as IndexedObjectListener
        val dataItem = item as PlayListBookmarkTypeData
        val mBinding = binding as ItemProgramBinding
        val textItem = dataItem.name
        mBinding.titleView.text = textItem
        // Only the row whose position equals selectedPosition gets Heading1 and the selected
        // shape; for example, a selectedPosition of 2 highlights just position 2. Every other row
        // is reset to Heading2 and the unselected shape.
        if (SelectionState.selectedPosition == position) {
            mBinding.titleView.run {
                setTextAppearance(R.style.Heading1)
                background = ContextCompat.getDrawable(context, R.drawable.selected_program_shape)
            }
        } else {
            mBinding.titleView.run {
                setTextAppearance(R.style.Heading2)
                background = ContextCompat.getDrawable(context, R.drawable.unselected_program_shape)
            }
        }
        // The click reports this row's type and position (kind 15 of the dispatcher).
        mBinding.rootView.setOnClickListener(
            ClickDispatcher(itemClickListener, dataItem, position, 15)
        )
    }

    override fun createViewHolder(
        parent: ViewGroup,
    ): BindingViewHolder {
        val binding = ItemProgramBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BookmarkTypeViewHolder(binding)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
