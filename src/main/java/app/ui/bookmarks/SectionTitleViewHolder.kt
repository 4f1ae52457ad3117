/*
 * Binds a plain String title into an overflow menu item row. Taps on its container are reported
 * through ItemClickListener with code 1, carrying the title and position.
 */
package app.ui.bookmarks

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.OverflowMenuItemBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import welrirel.ItemClickListener

class SectionTitleViewHolder(binding: OverflowMenuItemBinding) : BindingViewHolder(binding) {
    companion object {
        const val viewType = 0
    }

    override fun bind(
        clickListener: Any,
        item: Any?,
        viewBinding: androidx.viewbinding.ViewBinding,
        position: Int
    ) {
        clickListener as IndexedObjectListener
        // Non-String items, null included, throw ClassCastException.
        val title = item as String
        viewBinding as OverflowMenuItemBinding
        viewBinding.apply {
            tvItem.text = title
            container.setOnClickListener(
                ItemClickListener(
                    clickListener,
                    title,
                    position,
                    1
                )
            )
        }
    }

    /**
     * The holder needs no constructor state, so each new holder only wraps a freshly inflated
     * binding.
     */
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        SectionTitleViewHolder(
            OverflowMenuItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
}
